/*
 * Draws an animated high-score dialog and keeps the top ten scores in Android SharedPreferences.
 * The constructor stores the layout, then loads atlas regions, builds the digit glyph map, opens
 * the preferences file and creates a descending comparator. UpdateArrayListAndFile merges a new
 * score with the stored list, sorts it and rewrites the file. Each frame, DrawHighScoresDialog
 * dims the screen and plays a time-based scale-in animation whose Show calls load stored scores
 * when the in-memory list is empty. Once the show finishes, it draws the cancel button.
 * DrawingDisappearHighScoresDialog is a separate animation that shrinks and fades the dialog over
 * one frame per call.
 */
package com.ixtebex.shootbubble;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.font.Letter;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubble.string.TextureName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HighScoresScreen {

	// 分数底板
	private TextureRegion backgroundTextureRegion;

	// 排行线
	private TextureRegion lineTextureRegion;

	// 最高分黑色遮罩
	private TextureRegion highScoresShaderTextureRegion;

	// 关闭按钮的texture region
	private TextureRegion cancelTextureRegion;
	/**
	 * Opened in LoadAllTextures whether or not the atlas loaded; ReadFromFile and writeIntoFile
	 * both depend on it.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor is created per load and reused by every writeIntoFile call.
	 */
	private SharedPreferences.Editor editor;
	private Rectangle cancelButtonRectangle;
	/**
	 * Recomputed by each DrawCancelButtonTextureRegion call, so it reflects the last scale drawn.
	 */
	private float cancelButtonCenterX;
	private float cancelButtonCenterY;
	private float centerX;
	private float centerY;
	private int width;
	private int height;

	// 排行榜的文本信息
	public ArrayList<HighScoresElements> highscores_arraylist = new ArrayList<HighScoresElements>();
	/**
	 * Keys inside this file are rank indices "0" to "9" and values are scores as decimal strings.
	 */
	private static final String FILE_NAME = "shootbubble_highscores";
	/**
	 * Caps both the rows written to the file and the rows drawn; the in-memory list itself may
	 * grow past it.
	 */
	private static final int PERSONS_NUMBER = 10;

	// 排序对象
	Comparator<HighScoresElements> comparator = null;

	private boolean isCancelButtonTouchDown;
	private boolean isCancelButtonTouchUp;
	/**
	 * Set once the show animation's elapsed time passes its last frame, and gates the button
	 * drawing in DrawHighScoresDialog.
	 */
	private boolean hasCompleteShow;
	private boolean hasCompleteDisappear;
	/**
	 * Gates the show animation in DrawHighScoresDialog; starts true after
	 * InitHighScoreDialogParameter.
	 */
	private boolean fromSmallToLarge;
	/**
	 * Index into disappearRate, advanced once per DrawingDisappearHighScoresDialog call and reset
	 * to 0 after the last frame.
	 */
	private int currentDisappearFrame;
	/**
	 * Starts at 1 and drops by 0.13 per disappear frame, so the ninth frame (index 8) would
	 * compute 1 - 8 * 0.13 = -0.04 and is clamped to 0 when drawn.
	 */
	private float currentAlpha;
	private Texture texture;

	// 分数字母的数字类
	private NumberClass scores_class = null;

	// 高分对话框出现动画每一帧的时长（毫秒）
	private final long SHOW_TIME = 1000 / 37;
	/**
	 * Scale factors for the dialog, rising past 1 and settling back to 1.04 before the final
	 * full-size draw.
	 */
	private final float[] showRate = { 0.5f, 0.58f, 0.66f, 0.74f, 0.82f, 0.9f,
			0.98f, 1.06f, 1.09f, 1.04f };

	/**
	 * Matches the ten entries of disappearRate, so every frame index has a rate.
	 */
	private final int TOTAL_DISAPPEAR_FRAME = 10;
	private final float[] disappearRate = { 1.0f, 1.08f, 1.15f, 1.1f, 1.0f,
			0.92f, 0.83f, 0.7f, 0.65f, 0.6f };

	/**
	 * Milliseconds accumulated from delta_time since the show animation began; divided by
	 * SHOW_TIME to pick the showRate frame.
	 */
	private long allShowTime;

	private float currentReturnFrame;

	/**
	 * Order matters: parameters are set first, then LoadAllTextures opens the preferences and
	 * creates the comparator that every score method relies on.
	 */
	public HighScoresScreen(float center_x, float center_y, int window_width,
			int window_height) {
		// 初始化对话框的参数
		InitHighScoreDialogParameter(center_x, center_y, window_width,
				window_height);

		// 加载所有的texture
		LoadAllTextures();
	}

	/**
	 * 初始化对话框的显示的参数
	 * 
	 * @param center_x
	 *            对话框中心的X坐标
	 * @param center_y
	 *            对话框的Y坐标
	 * @param dialog_width
	 *            对话框的宽度
	 * @param dialog_height
	 *            对话框的高度
	 */
	public void InitHighScoreDialogParameter(float center_x, float center_y,
			int dialog_width, int dialog_height) {
		this.centerX = center_x;
		this.centerY = center_y;
		this.width = dialog_width;
		this.height = dialog_height;
		// Resetting the flags, frame counters, alpha and elapsed time lets the same object replay
		// both animations when the dialog is reopened.
		this.hasCompleteShow = false;
		this.hasCompleteDisappear = false;
		this.fromSmallToLarge = true;
		this.currentDisappearFrame = 0;
		this.currentAlpha = 1;
		this.allShowTime = 0;
		this.currentReturnFrame = 0;
		this.isCancelButtonTouchDown = false;
		this.isCancelButtonTouchUp = false;
	}

	/**
	 * 加载所有的数字texture和字母的texture
	 */
	public void LoadAllTextures() {
		// 获得assets管理者对象, 而且已经判断好assets里面加载了排行榜界面需要的texture atlas
		if (ShootBubbleGame.loadingScreen == null) {
		} else {
			// With no loading screen or asset manager every texture region stays null, and the
			// draw methods then skip their drawing.
			if (ShootBubbleGame.loadingScreen.GetAssetsManager() == null) {
			} else {
				boolean is_contain_atlas = ShootBubbleGame.loadingScreen
						.GetAssetsManager().isLoaded(TextureName.LEADER,
								TextureAtlas.class);

				// The atlas is checked with isLoaded before get because AssetManager.get throws
				// for assets that are not loaded.
				if (is_contain_atlas) {
					// An exception part way through leaves the later regions and the digit map
					// unset, and is swallowed.
					try {
						TextureAtlas texture_atlas = ShootBubbleGame.loadingScreen
								.GetAssetsManager().get(TextureName.LEADER,
										TextureAtlas.class);
						if (texture_atlas != null) {
							this.backgroundTextureRegion = new TextureRegion(
									texture_atlas
											.findRegion("leaderboardBackground"));

							this.lineTextureRegion = new TextureRegion(
									texture_atlas
											.findRegion("leaderboardLine"));

							this.highScoresShaderTextureRegion = new TextureRegion(
									texture_atlas
											.findRegion(TextureName.HELP_SHADER));

							this.cancelTextureRegion = new TextureRegion(
									texture_atlas
											.findRegion("settingCancleButton"));

							// The whole atlas page behind the background region;
							// CreateIntegerToLetterMap cuts digit glyphs from it by pixel
							// rectangle, so it must be set first.
							this.texture = texture_atlas.findRegion(
									"leaderboardBackground")
									.getTexture();

							this.CreateIntegerToLetterMap();
						}
					} catch (Exception e) {
					}
				}
			}
		}

		// Requires ShootBubbleActivity.currentActivity to be set before this object is
		// constructed.
		this.sharedPreferences = ShootBubbleActivity.currentActivity
				.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		this.editor = sharedPreferences.edit();
		// Emptying the cached list makes the next Show, GetHighScores or UpdateArrayListAndFile
		// reload from the file.
		highscores_arraylist.clear();
		this.comparator = new Comparator<HighScoresElements>() {

			@Override
			public int compare(HighScoresElements lhs, HighScoresElements rhs) {
				// Sorts in descending order: comparing 500 with 300 returns -1, so 500 comes first
				// and index 0 is always the top score.
				if (lhs.scores < rhs.scores) {
					return 1;
				} else if (lhs.scores > rhs.scores) {
					return -1;
				} else {
					return 0;
				}
			}
		};

	}

	public void SetCancelButtonRectangle(Rectangle cancel_button_rectangle) {
		this.cancelButtonRectangle = cancel_button_rectangle;
	}

	public Rectangle GetCancelButtonRectangle() {
		return this.cancelButtonRectangle;
	}

	public void SetIsCancelButtonTouchDown(boolean is_touch_down) {
		this.isCancelButtonTouchDown = is_touch_down;
	}

	public boolean GetIsCancelButtonTouchDown() {
		return this.isCancelButtonTouchDown;
	}

	public void SetIsCancelButtonTouchUp(boolean is_touch_up) {
		this.isCancelButtonTouchUp = is_touch_up;
	}

	public boolean GetIsCancelButtonTouchUp() {
		return this.isCancelButtonTouchUp;
	}

	public void SetHasCompleteShow(boolean has_show_complete) {
		this.hasCompleteShow = has_show_complete;
	}

	public boolean GetHasCompleteShow() {
		return this.hasCompleteShow;
	}

	public void SetHasCompleteDisappear(boolean has_disappear_complete) {
		this.hasCompleteDisappear = has_disappear_complete;
	}

	public boolean GetHasCompleteDisappear() {
		return this.hasCompleteDisappear;
	}

	public void SetFromSmallToLarge(boolean from_small_to_large) {
		this.fromSmallToLarge = from_small_to_large;
	}

	public boolean GetFromSmallToLarge() {
		return this.fromSmallToLarge;
	}

	public void CreateIntegerToLetterMap() {
		this.scores_class = new NumberClass();

		if (this.scores_class == null) {
		} else {
			if (this.texture == null) {
			} else {
				// The integers are paired with the glyphs by position, so 0 maps to the first
				// rectangle at x 18 and 9 to the second at x 40. Each Letter repeats the same x,
				// y, width and height as its TextureRegion.
				int[] number_array = { 0, 9, 8, 7, 6, 5, 4, 3, 1, 2 };
				Letter[] alphabet_array = {
						new Letter(18, 941, 22, 26, new TextureRegion(
								texture, 18, 941, 22, 26)),
						new Letter(40, 941, 21, 26, new TextureRegion(
								texture, 40, 941, 21, 26)),
						new Letter(61, 941, 21, 26, new TextureRegion(
								texture, 61, 941, 21, 26)),
						new Letter(82, 941, 21, 26, new TextureRegion(
								texture, 82, 941, 21, 26)),
						new Letter(103, 941, 21, 26, new TextureRegion(
								texture, 103, 941, 21, 26)),
						new Letter(124, 941, 20, 26, new TextureRegion(
								texture, 124, 941, 20, 26)),
						new Letter(144, 941, 23, 26, new TextureRegion(
								texture, 144, 941, 23, 26)),
						new Letter(167, 941, 21, 26, new TextureRegion(
								texture, 167, 941, 21, 26)),
						new Letter(188, 941, 13, 26, new TextureRegion(
								texture, 188, 941, 13, 26)),
						new Letter(201, 941, 21, 25, new TextureRegion(
								texture, 201, 941, 21, 25)) };

				this.scores_class.SetIntegerToLetterMap(number_array,
						alphabet_array);
			}
		}

	}

	/**
	 * Stored scores are read in first when the list is empty, so the new score is ranked against
	 * them and not against an empty list. For example, stored 900 and 400 plus a new 600 gives
	 * 900, 600, 400, written to keys 0, 1 and 2. The name is kept only in memory because
	 * writeIntoFile stores scores alone.
	 */
	public void UpdateArrayListAndFile(String people_name, long people_scores) {
		HighScoresElements highscores_element = new HighScoresElements(
				people_name, people_scores);
		// 将人物信息更新到排行文本信息中去
		if (this.highscores_arraylist != null) {
			if (this.highscores_arraylist.size() <= 0) {
				ReadFromFile();
			}
		}

		this.highscores_arraylist.add(highscores_element);
		// Sorting happens before writing so that the first ten written are the ten highest.
		Collections.sort(this.highscores_arraylist, this.comparator);
		writeIntoFile();
	}

	public void writeIntoFile() {
		try {
			int write_element_number = 0;

			// Clearing first removes any stale key left from an earlier write.
			this.editor.clear();

			// Writes min(size, 10) entries; with 12 scores in memory, only the top 10 reach the
			// file.
			if (highscores_arraylist.size() <= PERSONS_NUMBER) {
				write_element_number = highscores_arraylist.size();
			} else {
				write_element_number = PERSONS_NUMBER;
			}

			for (int counter = 0; counter < write_element_number; counter++) {
				HighScoresElements highscores_element = highscores_arraylist
						.get(counter);
				// The key is the rank index and the value is only the score; ReadFromFile rebuilds
				// elements with a null name.
				this.editor.putString(String.valueOf(counter),
						String.valueOf(highscores_element.scores));
				this.editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 绘制高分记录对话框的方法
	 */
	public void DrawHighScoresDialog(SpriteBatch sprite_batch,
			float delta_time) {
		// Dims a fixed 480 by 800 area at alpha 0.65. The color is reset to opaque white
		// afterwards so later draws are not tinted.
		if (this.highScoresShaderTextureRegion != null) {
			sprite_batch.setColor(1, 1, 1, 0.65f);
			sprite_batch.draw(this.highScoresShaderTextureRegion, 0, 0,
					480, 800);
			sprite_batch.setColor(1, 1, 1, 1);
		}

		if (this.fromSmallToLarge) {
			// 显示对话框
			DrawingShowHighScoresDialog(sprite_batch, delta_time);
		}

		// The cancel button is drawn here only after the show completes; during the show,
		// DrawingShowHighScoresDialog draws it scaled.
		if (this.hasCompleteShow) {
			// 绘制按钮按压时候的效果
			DrawingButtonTouchDownEffect(sprite_batch);
		}
	}

	/**
	 * 显示所有的排行数据信息
	 * 
	 * @param sprite_batch
	 */
	public void Show(SpriteBatch sprite_batch, float scale_x, float scale_y) {
		if (this.highscores_arraylist == null) {

			// 有可能存在文件中有排行文本信息，所以我们尝试着去解析文件
			ReadFromFile();

			// 需要绘制排行信息
			ShowInformation(sprite_batch, scale_x, scale_y);
		} else {
			// When the file is also empty the list stays empty, so the file is re-read on every
			// frame until a score is added.
			if (this.highscores_arraylist.size() == 0) {
				// 有可能存在文件中有排行文本信息，所以我们尝试着去解析文件
				ReadFromFile();

				// 需要绘制排行信息
				ShowInformation(sprite_batch, scale_x, scale_y);

			} else {
				// 需要绘制排行信息
				ShowInformation(sprite_batch, scale_x, scale_y);

			}
		}
	}

	/**
	 * 从文件中读取排行文本信息
	 */
	public void ReadFromFile() {
		try {
			// Keys are read in rank order and missing keys are skipped; since the file was written
			// sorted, the list comes back in descending order.
			for (int counter = 0; counter < PERSONS_NUMBER; counter++) {
				if (this.sharedPreferences.contains(String.valueOf(counter))) {
					String data_line_string = this.sharedPreferences.getString(
							String.valueOf(counter), null);
					ParseHighScoresLine(data_line_string);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解释字符串信息
	 * 
	 * @param line_string
	 */
	public void ParseHighScoresLine(String line_string) {
		Long scores = null;
		try {
			// A value that fails to parse has its stack trace printed, and an element is still
			// added.
			scores = Long.parseLong(line_string);
		} catch (Exception e) {
			e.printStackTrace();
		}

		HighScoresElements highscores_element = new HighScoresElements(null,
				scores);
		if (this.highscores_arraylist != null) {
			this.highscores_arraylist.add(highscores_element);
		}
	}

	/**
	 * 绘制排行的信息
	 */
	public void ShowInformation(SpriteBatch sprite_batch, float scale_x,
			float scale_y) {
		// Rows with data show a score and the rest, up to ten, show placeholder lines; with 3
		// scores, ranks 0 to 2 show digits and ranks 3 to 9 show lines.
		if (this.highscores_arraylist == null) {
			for (int counter = 0; counter < PERSONS_NUMBER; counter++) {
				DrawRankInformation(sprite_batch, counter, true, scale_x,
						scale_y);
			}
		} else {
			if (this.highscores_arraylist.size() <= PERSONS_NUMBER) {
				for (int counter = 0; counter < highscores_arraylist.size(); counter++) {
					DrawRankInformation(sprite_batch, counter, true, scale_x,
							scale_y);
				}
				for (int counter = highscores_arraylist.size(); counter < PERSONS_NUMBER; counter++) {
					DrawRankInformation(sprite_batch, counter, false, scale_x,
							scale_y);
				}
			} else {
				for (int counter = 0; counter < PERSONS_NUMBER; counter++) {
					DrawRankInformation(sprite_batch, counter, true, scale_x,
							scale_y);
				}
			}
		}
	}

	/**
	 * 获得最高分
	 * 
	 * @return
	 */
	public long GetHighScores() {
		// Returns 0 when nothing is stored; otherwise returns element 0, which is the top score
		// because the list is kept sorted descending.
		long high_scores = 0;
		if (this.highscores_arraylist == null) {

		} else {
			if (this.highscores_arraylist.size() == 0) {
				if (this.highscores_arraylist.size() == 0) {
					// The file is read only when the in-memory list is empty, so a list already
					// filled by UpdateArrayListAndFile is used as is.
					ReadFromFile();
					if (this.highscores_arraylist.size() > 0) {
						HighScoresElements highscores_element = this.highscores_arraylist
								.get(0);
						high_scores = highscores_element.scores;
					}
				} else {
					HighScoresElements highscores_element = this.highscores_arraylist
							.get(0);
					high_scores = highscores_element.scores;
				}
			} else {
				if (this.highscores_arraylist == null) {
				} else {
					HighScoresElements highscores_element = this.highscores_arraylist
							.get(0);
					high_scores = highscores_element.scores;
				}
			}

		}
		return high_scores;
	}

	/**
	 * 绘制排行的方法
	 * 
	 * @param sprite_batch
	 * @param rank_index
	 *            排行的id
	 * @param has_text_information
	 *            该排行是否有具体的姓名和分数，true表示有，false没有
	 */
	public void DrawRankInformation(SpriteBatch sprite_batch,
			int rank_index, boolean has_text_information, float scale_x,
			float scale_y) {
		// Falls back to the placeholder line when the digit map is missing (textures not loaded)
		// or the rank is beyond the list, even if has_text_information is true.
		if (has_text_information
				&& this.scores_class != null
				&& (this.highscores_arraylist != null && rank_index < this.highscores_arraylist
						.size())) {
			// 设置数字和字母显示的比例
			float tempX = 0;
			float tempY = 0;

			// Digits are drawn at 0.8 of the current animation scale.
			tempX = 0.8f * scale_x;
			tempY = 0.8f * scale_y;

			this.scores_class.SetScale(tempX, tempY);
			HighScoresElements highscores_element = this.highscores_arraylist
					.get(rank_index);

			// 调用普通的方式来绘制数字的方法
			this.scores_class.DrawWappedWithXYRight(sprite_batch,
					highscores_element.scores, 399, 614 - rank_index * 54,
					285, this.centerX, this.centerY);

			// 清空数字字母中的元素列表
			this.scores_class.ClearNumberArray();
		} else {
			if (this.lineTextureRegion == null) {
			} else {
				// Width and height are scaled, and the position is moved toward the dialog center
				// by the same factor. With centerX 240 and scale 0.5, x = 240 + (352 - 240) * 0.5
				// = 296.
				tempWidth = lineTextureRegion.getRegionWidth() * scale_x;
				tempHeight = lineTextureRegion.getRegionHeight() * scale_x;
				this.x = this.centerX + (352 - this.centerX) * scale_x;
				// Rows are 44 units apart before scaling, so rank 3 starts at 575 - 132 = 443.
				this.y = this.centerY + (575 - rank_index * 44 - this.centerY)
						* scale_x;
				sprite_batch.draw(this.lineTextureRegion, x, y, tempWidth,
						tempHeight);
				// A second copy of the line, shifted 15 scaled units to the right.
				sprite_batch.draw(this.lineTextureRegion, x + 15 * scale_x, y,
						tempWidth, tempHeight);
			}
		}
	}

	/**
	 * Scratch fields shared by the draw methods and overwritten on every call; they carry no
	 * meaning between calls.
	 */
	private float x;
	private float y;
	private float tempWidth;
	private float tempHeight;
	private int index;
	private float currentWidth;
	private float currentHeight;

	/**
	 * 以动画的方式关闭对话框
	 * 
	 * @param sprite_batch
	 */
	public void DrawingDisappearHighScoresDialog(SpriteBatch sprite_batch) {
		// Advances one frame per call regardless of elapsed time, so the animation lasts ten
		// calls. After the last frame, hasCompleteDisappear stays true until reset through
		// SetHasCompleteDisappear or InitHighScoreDialogParameter.
		if (this.backgroundTextureRegion == null) {
		} else {
			if (this.hasCompleteDisappear) {
			} else {
				// 显示
				if (this.disappearRate == null) {
				} else {
					if (this.currentDisappearFrame < 0
							|| this.currentDisappearFrame >= this.disappearRate.length) {
					} else {
						if (this.currentDisappearFrame >= TOTAL_DISAPPEAR_FRAME) {
						} else {
							float currentWidth;
							float currentHeight;
							if (this.currentDisappearFrame <= this.disappearRate.length) {
								currentWidth = width
										* disappearRate[currentDisappearFrame];
								currentHeight = height
										* disappearRate[currentDisappearFrame];
							} else {
								currentWidth = width
										* disappearRate[this.disappearRate.length - 1];
								currentHeight = height
										* disappearRate[this.disappearRate.length - 1];
							}

							// The alpha is clamped at 0 for drawing while currentAlpha itself
							// keeps decreasing until it is reset after the tenth frame.
							float final_alpha = currentAlpha;
							if (final_alpha < 0) {
								final_alpha = 0;
							}

							sprite_batch.setColor(1, 1, 1, final_alpha);
							sprite_batch.draw(this.backgroundTextureRegion,
									this.centerX - currentWidth / 2, this.centerY
											- currentHeight / 2, currentWidth,
									currentHeight);

							// The score rows shrink with the same rate as the background so they
							// stay inside it.
							Show(sprite_batch,
									this.disappearRate[this.currentDisappearFrame],
									this.disappearRate[this.currentDisappearFrame]);

							if (this.disappearRate == null) {
							} else {
								if (this.currentDisappearFrame < 0
										|| this.currentDisappearFrame >= this.disappearRate.length) {
								} else {
								}
							}

							// Restores opaque white so the fade does not carry over to later
							// draws.
							sprite_batch.setColor(1, 1, 1, 1);

							currentAlpha = currentAlpha - 13f / 100f;
						}
					}
				}
				this.currentDisappearFrame++;
			}

			// Completion resets the frame to 0 and the alpha to 1, ready for the next disappear.
			if (this.currentDisappearFrame >= TOTAL_DISAPPEAR_FRAME) {
				this.currentDisappearFrame = 0;
				this.hasCompleteDisappear = true;
				this.currentAlpha = 1;
			}
		}
	}

	/**
	 * 以动画的方式显示高分对话框
	 * 
	 * @param sprite_batch 需要绘制高分对话框的SpriteBatch对象
	 */
	public void DrawingShowHighScoresDialog(SpriteBatch sprite_batch,
			float delta_time) {
		// The frame is chosen by elapsed time, not by call count. After 100 ms the index is 100 /
		// 27 = 3, giving scale 0.74. Once more than 270 ms have passed, hasCompleteShow is set.
		if (this.backgroundTextureRegion == null) {
		} else {
			// After completion, only the background and scores are drawn here; the cancel button
			// comes from DrawingButtonTouchDownEffect.
			if (this.hasCompleteShow) {
				// 不用再继续显示了
				sprite_batch.draw(this.backgroundTextureRegion, this.centerX
						- this.width / 2, this.centerY - this.height / 2,
						this.width, this.height);
				Show(sprite_batch, 1, 1);
			} else {
				// 显示
				this.allShowTime += (long) (delta_time * 1000);
				index = (int) (this.allShowTime / SHOW_TIME);
				// At exactly 270 ms the index is 10, outside showRate, so the inner else draws at
				// full size for that frame.
				if (this.allShowTime >= 0 && this.allShowTime <= SHOW_TIME * 10
						&& showRate != null) {
					if (index >= 0 && index < this.showRate.length) {
						currentWidth = this.width * this.showRate[index];
						currentHeight = this.height * this.showRate[index];

						sprite_batch.draw(this.backgroundTextureRegion,
								this.centerX - currentWidth / 2, this.centerY
										- currentHeight / 2, currentWidth,
								currentHeight);

						// 绘制关闭按钮
						DrawCancelButtonTextureRegion(sprite_batch,
								this.showRate[index],
								this.showRate[index]);

						Show(sprite_batch, this.showRate[index],
								this.showRate[index]);
					} else {
						sprite_batch.draw(this.backgroundTextureRegion,
								this.centerX - this.width / 2, this.centerY
										- this.height / 2, this.width, this.height);

						DrawCancelButtonTextureRegion(sprite_batch, 1, 1);

						Show(sprite_batch, 1, 1);
					}
				} else {

					// The completing frame still draws everything at full size, so no frame is
					// blank.
					this.hasCompleteShow = true;
					sprite_batch.draw(this.backgroundTextureRegion,
							this.centerX - this.width / 2, this.centerY
									- this.height / 2, this.width, this.height);

					DrawCancelButtonTextureRegion(sprite_batch, 1, 1);

					Show(sprite_batch, 1, 1);
				}
			}
		}
	}

	/**
	 * 绘制界面上按钮按下时候的效果
	 */
	public void DrawingButtonTouchDownEffect(SpriteBatch sprite_batch) {
		if (this.isCancelButtonTouchDown) {
			if (this.cancelTextureRegion == null) {
			} else {
				// Draws at 80 percent size, offset by 10 percent of the region size from the fixed
				// origin, so the smaller image sits centered where the full-size one would be.
				sprite_batch.draw(this.cancelTextureRegion, 400
						+ this.cancelTextureRegion.getRegionWidth() * .1f, 610
						+ this.cancelTextureRegion.getRegionHeight() * .1f,
						0.8f * this.cancelTextureRegion.getRegionWidth(),
						0.8f * this.cancelTextureRegion.getRegionHeight());
			}
		} else {
			DrawCancelButtonTextureRegion(sprite_batch, 1, 1);

		}
	}

	public void DrawCancelButtonTextureRegion(SpriteBatch sprite_batch,
			float scale_x, float scale_y) {
		// A negative scale draws nothing.
		if (scale_x < 0 || scale_y < 0) {
		} else {
			if (this.cancelButtonRectangle == null) {
			} else {
				if (this.cancelTextureRegion == null) {
				} else {
					tempWidth = this.cancelButtonRectangle.width * scale_x;
					tempHeight = this.cancelButtonRectangle.height * scale_y;
					// Scales the rectangle's center toward the dialog center. With a rectangle at
					// x 380 and width 40, centerX 240 and scale 0.5, the center becomes 240 + (400
					// - 240) * 0.5 = 320, and the button is drawn from 320 - 10.
					cancelButtonCenterX = this.centerX
							+ (this.cancelButtonRectangle.x
									+ this.cancelButtonRectangle.width / 2 - this.centerX)
							* scale_x;
					cancelButtonCenterY = this.centerY
							+ (this.cancelButtonRectangle.y
									+ this.cancelButtonRectangle.height / 2 - this.centerY)
							* scale_x;
					sprite_batch.draw(this.cancelTextureRegion,
							cancelButtonCenterX - tempWidth / 2,
							cancelButtonCenterY - tempHeight / 2, tempWidth,
							tempHeight);

				}
			}
		}
	}

}
