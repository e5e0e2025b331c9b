package com.ixtebex.shootbubble;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.font.Letter;
import com.ixtebex.shootbubble.font.NumberClass;
import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.objects.BubbleObjectDeque;
import com.ixtebex.shootbubble.objects.LauncherBubbleObject;
import com.ixtebex.shootbubble.scene.WorldMap;

public class GameScreen extends InputAdapter implements Screen{
	
/*===========================以下是游戏界面的相关数据==========================*/
	
	//游戏显示场景开始的alpha值 频率
	private float alphaStep = 0.08f;
	private float downBase ;
	private float downRate ;
	/*************************************/
	private WorldMap worldMap ;//普通模式下的泡泡场景地图
	private WorldMap arcadeWorldMap;//街机模式场景地图
	//发射出来的泡泡对象
	private LauncherBubbleObject launcherBubbleObject ;
	//下一出来的泡泡对象
	private LauncherBubbleObject nextLauncherBubbleObject ;
	/*************************************/
	private Texture firstTexture ;//第一图集
	private Texture secondTexture ;//第二图集
	
	/**
	 * Static, so the value is shared by every instance of this screen.
	 */
	public static int remainBubbleCount ;
	
	//限制帧率用的上一帧时间
	private static long beginTime = 0L;
	
	public static float tempFps = 0.0f;
	
	/**
	 * Frame counts that end the pending fall or rise in UpdateWorldMapPositionY. They are reset to
	 * 0 when reached.
	 */
	public static int currentFallingFrameCount = 0 ;
	public static int currentUpFrameCount = 0 ;
	
	public static boolean isFalling = false ;
	public static boolean isUp = false ;
	////////
	public int scoresWidth;
	public int scoresHeight;
	
	public int combosOffsetWidth;
	public int combosOffsetHeight;
	
	public int offsetWidth;
	public int offsetHeight;
	
	public long highScores;
	///////
	
	private SpriteBatch spriteBatch ;
	private float currentShowAlpha = 0.2f ;//alpa 0 表示完全透明  1 表示完全不透明
	private int game_status ; //游戏当前状态
	//0 运行
	//1 暂停
	//4 游戏开始场景 显示when
	//5 游戏准备场景  ready.. go
	//6 游戏失败 动画处理中
	//7 游戏胜利
	//8 游戏运行中失败
	private int modelStyle ; //0 普通模式 1 街机模式
	private int passIndex = 1;
	private CircularQueue circleQueue ;
	
	private int dragonStatus ;
	
	private NumberClass numbeClass ;
	private NumberClass bubbleNumberClass;
	private NumberClass multiplicationNumberClass ;
	private NumberClass passIndexNumberClass;
	
	private float fallingStep ;
	private int currentFallingFrame ;
	private int currentUpFrame ;
	
	/**
	 * Builds four digit-to-glyph maps. Each map is skipped when its texture is null, so the
	 * textures and offset fields must be set before this is called. Within a map, each glyph's x
	 * is the previous glyph's x plus the previous width. The ss values and ls glyphs line up by
	 * position.
	 */
	public void CreateIntegerToLetterMap(){
		if(secondTexture != null){
			numbeClass = new NumberClass();
			int ss[] = {0,9,8,7,6,5,4,3,1,2};
			
			TextureRegion t01 = new TextureRegion(secondTexture,scoresWidth,scoresHeight,22,26);
			// The second glyph starts 22 pixels in, the width of the first.
			TextureRegion t02 = new TextureRegion(secondTexture,scoresWidth+22,scoresHeight,21,26);
			TextureRegion t03 = new TextureRegion(secondTexture,scoresWidth+22+21,scoresHeight,21,26);
			TextureRegion t04 = new TextureRegion(secondTexture,scoresWidth+22+21+21,scoresHeight,21,26);
			TextureRegion t05 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21,scoresHeight,21,26);
			TextureRegion t06 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21+21,scoresHeight,20,26);
			TextureRegion t07 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21+21+20,scoresHeight,23,26);
			TextureRegion t08 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21+21+20+23,scoresHeight,21,26);
			TextureRegion t09 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21+21+20+23+21,scoresHeight,13,26);
			TextureRegion t10 = new TextureRegion(secondTexture,scoresWidth+22+21+21+21+21+20+23+21+13,scoresHeight,21,25);
			
			Letter lll00 = new Letter(scoresWidth, scoresHeight,22,26,t01);
			Letter lll0 = new Letter(scoresWidth+22, scoresHeight,21,26,t02);
			Letter lll1 = new Letter(scoresWidth+22+21, scoresHeight,21,26,t03);
			Letter lll2 = new Letter(scoresWidth+22+21+21, scoresHeight,21,26,t04);
			Letter lll3 = new Letter(scoresWidth+22+21+21+21, scoresHeight,21,26,t05);
			Letter lll4 = new Letter(scoresWidth+22+21+21+21+21, scoresHeight,20,26,t06);
			Letter lll5 = new Letter(scoresWidth+22+21+21+21+21+20, scoresHeight,23,26,t07);
			Letter lll6 = new Letter(scoresWidth+22+21+21+21+21+20+23, scoresHeight,21,26,t08);
			Letter lll7 = new Letter(scoresWidth+22+21+21+21+21+20+23+21, scoresHeight,13,26,t09);
			Letter lll8 = new Letter(scoresWidth+22+21+21+21+21+20+23+21+13, scoresHeight,21,25,t10);
			Letter ls[] = {lll00,lll0,lll1,lll2,lll3,lll4,lll5,lll6,lll7,lll8};
			
			if(numbeClass != null){
				numbeClass.SetIntegerToLetterMap(ss, ls);
			}
		}
		
		if(firstTexture != null){
			bubbleNumberClass = new NumberClass();
			//用于记录泡泡个数数字
			int ss[] = {1,2,3,4,5,6,7,8,9,0 };
			
			TextureRegion t01 = new TextureRegion(firstTexture,2,982,13,20);
			TextureRegion t02 = new TextureRegion(firstTexture,15,982,16,20);
			TextureRegion t03 = new TextureRegion(firstTexture,32,982,15,20);
			TextureRegion t04 = new TextureRegion(firstTexture,32+16,982,16,20);
			TextureRegion t05 = new TextureRegion(firstTexture,32+16+17,982,15,20);
			TextureRegion t06 = new TextureRegion(firstTexture,32+16+17+16,982,16,20);
			TextureRegion t07 = new TextureRegion(firstTexture,32+16+17+16+17,982,15,20);
			TextureRegion t08 = new TextureRegion(firstTexture,32+16+17+16+17+16,982,15,20);
			TextureRegion t09 = new TextureRegion(firstTexture,32+16+17+16+17+16+17,982,16,20);
			TextureRegion t10 = new TextureRegion(firstTexture,32+16+17+16+17+16+17+17,982,15,20);
			
			Letter lll00 = new Letter(2, 982,13,20,t01);
			Letter lll0 = new Letter(15, 982,17,20,t02);
			Letter lll1 = new Letter(32, 982,16,20,t03);
			Letter lll2 = new Letter(32+16, 982,17,20,t04);
			Letter lll3 = new Letter(32+16+17, 982,16,20,t05);
			Letter lll4 = new Letter(32+16+17+16, 982,17,20,t06);
			Letter lll5 = new Letter(32+16+17+16+17, 982,16,20,t07);
			Letter lll6 = new Letter(32+16+17+16+17+16, 982,17,20,t08);
			Letter lll7 = new Letter(32+16+17+16+17+16+17, 982,17,20,t09);
			Letter lll8 = new Letter(32+16+17+16+17+16+17+17, 982,13,20,t10);
			Letter ls[] = {lll00,lll0,lll1,lll2,lll3,lll4,lll5,lll6,lll7,lll8};
			
			if(bubbleNumberClass != null){
				bubbleNumberClass.SetIntegerToLetterMap(ss, ls);
			}
		}
		
		if(secondTexture != null){
			multiplicationNumberClass = new NumberClass();
			//用于显示连击倍数数字
			int ss[] = {0,1,2,3,4,5,6,7,8,9 };
			
			TextureRegion t01 = new TextureRegion(secondTexture,combosOffsetWidth,combosOffsetHeight,32,37);
			TextureRegion t02 = new TextureRegion(secondTexture,combosOffsetWidth+32,combosOffsetHeight,22,37);
			TextureRegion t03 = new TextureRegion(secondTexture,combosOffsetWidth+32+22,combosOffsetHeight,32,37);
			TextureRegion t04 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32,combosOffsetHeight,31,37);
			TextureRegion t05 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31,combosOffsetHeight,32,37);
			TextureRegion t06 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31+32,combosOffsetHeight,31,37);
			TextureRegion t07 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31+32+31,combosOffsetHeight,32,37);
			TextureRegion t08 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31+32+31+32,combosOffsetHeight,30,37);
			TextureRegion t09 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31+32+31+32+30,combosOffsetHeight,31,37);
			TextureRegion t10 = new TextureRegion(secondTexture,combosOffsetWidth+32+22+32+31+32+31+32+30+31,combosOffsetHeight,33,37);
			
			Letter lll00 = new Letter(combosOffsetWidth, combosOffsetHeight,32,37,t01);
			Letter lll0 = new Letter(combosOffsetWidth+32, combosOffsetHeight,22,37,t02);
			Letter lll1 = new Letter(combosOffsetWidth+32+22, combosOffsetHeight,32,37,t03);
			Letter lll2 = new Letter(combosOffsetWidth+32+22+32, combosOffsetHeight,31,37,t04);
			Letter lll3 = new Letter(combosOffsetWidth+32+22+32+31, combosOffsetHeight,32,37,t05);
			Letter lll4 = new Letter(combosOffsetWidth+32+22+32+31+32, combosOffsetHeight,31,37,t06);
			Letter lll5 = new Letter(combosOffsetWidth+32+22+32+31+32+31, combosOffsetHeight,32,37,t07);
			Letter lll6 = new Letter(combosOffsetWidth+32+22+32+31+32+31+32, combosOffsetHeight,30,37,t08);
			Letter lll7 = new Letter(combosOffsetWidth+32+22+32+31+32+31+32+30, combosOffsetHeight,31,37,t09);
			Letter lll8 = new Letter(combosOffsetWidth+32+22+32+31+32+31+32+30+31, combosOffsetHeight,33,37,t10);
			Letter ls[] = {lll00,lll0,lll1,lll2,lll3,lll4,lll5,lll6,lll7,lll8};
			
			if(multiplicationNumberClass != null){
				multiplicationNumberClass.SetIntegerToLetterMap(ss, ls);
			}
		}
		
		if(secondTexture != null){
			passIndexNumberClass = new NumberClass();
			int ss[] = {0,1,2,3,4,5,6,7,8,9};
			
			TextureRegion t01 = new TextureRegion(secondTexture,offsetWidth,offsetHeight,50,56);
			// The second glyph starts at +51 although the first is 50 wide, leaving one column
			// between them.
			TextureRegion t02 = new TextureRegion(secondTexture,offsetWidth + 51,offsetHeight,30,56);
			TextureRegion t03 = new TextureRegion(secondTexture,offsetWidth + 51+30,offsetHeight,46,56);
			TextureRegion t04 = new TextureRegion(secondTexture,offsetWidth + 51+30+45,offsetHeight,45,56);
			TextureRegion t05 = new TextureRegion(secondTexture,offsetWidth + 51+30+45+45,offsetHeight,51,56);
			TextureRegion t06 = new TextureRegion(secondTexture,offsetWidth + 51+30+45+45+51,offsetHeight,46,56);
			TextureRegion t07 = new TextureRegion(secondTexture,offsetWidth + 51+30+45+45+51+46,offsetHeight,45,56);
			TextureRegion t08 = new TextureRegion(secondTexture,offsetWidth + 51+30+46+45+51+46+45,offsetHeight,47,56);
			TextureRegion t09 = new TextureRegion(secondTexture,offsetWidth + 51+30+46+45+51+46+45+47,offsetHeight,47,56);
			TextureRegion t10 = new TextureRegion(secondTexture,offsetWidth + 51+30+46+45+51+46+45+47+47,offsetHeight,46,56);
			
			Letter lll00 = new Letter(offsetWidth, offsetHeight,50,56,t01);
			Letter lll0 = new Letter(offsetWidth + 51,offsetHeight,30,56,t02);
			Letter lll1 = new Letter(offsetWidth + 51+30,offsetHeight,46,56,t03);
			Letter lll2 = new Letter(offsetWidth + 51+30+45,offsetHeight,45,56,t04);
			Letter lll3 = new Letter(offsetWidth + 51+30+45+45,offsetHeight,51,56,t05);
			Letter lll4 = new Letter(offsetWidth + 51+30+45+45+51,offsetHeight,46,56,t06);
			Letter lll5 = new Letter(offsetWidth + 51+30+45+45+51+46,offsetHeight,45,56,t07);
			Letter lll6 = new Letter(offsetWidth + 51+30+46+45+51+46+45,offsetHeight,47,56,t08);
			Letter lll7 = new Letter(offsetWidth + 51+30+46+45+51+46+45+47,offsetHeight,47,56,t09);
			Letter lll8 = new Letter(offsetWidth + 51+30+46+45+51+46+45+47+47,offsetHeight,46,56,t10);
			Letter ls[] = {lll00,lll0,lll1,lll2,lll3,lll4,lll5,lll6,lll7,lll8};
			
			if(passIndexNumberClass != null){
				passIndexNumberClass.SetIntegerToLetterMap(ss, ls);
			}
		}
	}
	
	public void SetHighScors(int highScors){
		this.highScores = highScors;
	}
	
	public void SetPassIndex(int passIndex){
		this.passIndex = passIndex;
	}
	
	/**
	 * Per-frame order: clear, take input, pace the frame, check status, sample FPS, then update
	 * and draw inside a single batch. Status values with no case draw nothing but the cleared
	 * screen.
	 */
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Re-registered every frame so this screen keeps input even if another processor was set.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		
		LimitMaxFrames(); //限制帧率
		
		// States 6, 7 and 8 run CheckGameStatus from their own switch branch, so it is skipped
		// here to avoid a second check in the same frame.
		if(game_status != 8 && game_status != 7 && game_status != 6){
			CheckGameStatus(worldMap);
		}
		
		// Samples feed circleQueue, whose mean AdjustBubbleDownSpeed reads on the next map update.
		CheckFPS(); //检测帧率 帧率越低 泡泡下降速度越大
		
		spriteBatch.begin();
		switch(game_status){
		case 0: //运行
			UpdateGameRunningLogic(delta);
			DrawGameRunningScene(delta);
			
			break;
		case 1: //暂停
			UpdateGamePauseLogic();
			DrawGamePauseScene(delta);
			break;
		case 4:	//游戏开始场景
			DrawGameShowScene(delta);
			break;
		case 5: //游戏准备界面:ready..go

			UpdateGameReadyLogic();
			DrawGameReadyScene(delta);
			break;
		case 6: //游戏失败 动画处理中
			DrawGameFailedScene(delta);
			UpdateGameFailedLogic();
			break;
		case 7: //游戏胜利
			DrawGameVictoryScene(delta);
			CheckGameStatus(worldMap);
			break;
		case 8: //游戏 运行中 失败处理中 会逐渐变成失败
			UpdateRunningToFailedLogic(delta);
			DrawGameRunningToFailedScene(delta);
			break;
		case 12: //点击返回菜单 跳出来一个界面问是否要退出
			DrawGameAreYouSureScene(delta);
			break;
		case 13:
			DrawHighScoresScene(delta);
			break;
		case 15:
			DrawGameHintScene(delta);
			break;
		case 17:
			DrawGameShopScene(delta);
			break;
		
		}
		spriteBatch.end();
	}
	
	public void CheckFPS(){
		if(circleQueue != null){
			circleQueue.PushData(Gdx.graphics.getFramesPerSecond());
		}
	}
	
	public void SetGameStatus(int game_status){
		this.game_status = game_status;
	}
	
	//每帧至少间隔16毫秒
	public void LimitMaxFrames(){
		try{
			if(System.currentTimeMillis() - beginTime < 16L){
				try{
					Thread.sleep(16L - (System.currentTimeMillis() - beginTime));
				}catch(Exception e){
				}
			}
			beginTime = System.currentTimeMillis();
		}catch(Exception e){
		}
	}
	
	public void UpdateGameFailedLogic(){
		if(modelStyle == 0){
			CheckGameStatus(worldMap);
		}else if(modelStyle == 1){
			CheckGameStatus(arcadeWorldMap);
		}
	}
	
	public void UpdateGameShowLogic(WorldMap worldMap){
		UpdateGameShowAlpha();
		CheckGameStatus(worldMap);
	}
	
	public void UpdateGameShowAlpha(){
		currentShowAlpha += alphaStep;
	}
	
	public void UpdateGameReadyLogic(){
		CheckGameStatus(worldMap);
	}
	
	/**
	 * Set once the board has been emptied, so the drop runs a single time.
	 */
	private boolean isGameFailed = false;
	public void UpdateGameRate(){
		CheckGameStatus(worldMap);
	}
	
	/**
	 * The launched bubble moves and collides before the map shifts. The status check runs last so
	 * it sees this frame's final positions.
	 */
	public void UpdateGameRunningLogic(float delta){
		
		UpdateIceLauncherBubber(delta);
		CheckLauncherBubberIsConllision();
		UpdateLauncherLine();
		
		if(modelStyle == 0){
			UpdateFallingBubblesPosition(delta,worldMap);
			UpdateWorldMapPositionY(worldMap);
		}else if(modelStyle == 1){
			UpdateFallingBubblesPosition(delta,arcadeWorldMap);
			UpdateWorldMapPositionY(arcadeWorldMap);
			// Only arcade mode refills the board.
			CheckAddBubbles(arcadeWorldMap,passIndex);
		}
				
		MoveNextBubble();
		CheckTransferToFireBubble();
		
		if(modelStyle == 0){
			CheckGameStatus(worldMap);
		}else if(modelStyle == 1){
			CheckGameStatus(arcadeWorldMap);
		}
	}
	
	public void UpdateGamePauseLogic(){
		CheckGameStatus(worldMap);
	}
	
	/**
	 * Colour 13 always counts as present. Otherwise every cell up to the row capacity is scanned,
	 * with 10 columns per row. All cells must be non-null.
	 */
	public boolean CheckLauncherBubbleInMap(){
		
		if(launcherBubbleObject != null && launcherBubbleObject.color == 13){
			return true ;
		}
		
		if(modelStyle == 0){
			for(int i = 0 ; i < worldMap.GetCurrentMapMaxRows();i++){
				for(int j = 0 ; j < 10 ; j++){
					if(launcherBubbleObject != null && launcherBubbleObject.color == worldMap.GetBubbleMap()[i][j].color ){
						return true ;
					}
				}
			}
		}else if(modelStyle == 1){
			for(int i = 0 ; i < arcadeWorldMap.GetCurrentMapMaxRows(); i++){
				for(int j = 0 ; j < 10 ; j++){
					if(launcherBubbleObject != null && launcherBubbleObject.color == arcadeWorldMap.GetBubbleMap()[i][j].color ){
						return true ;
					}
				}
			}
		}
		
		return false ;
	}
	
	public void CheckAddBubbles(WorldMap arcadeWorldMap,int passIndex){
		
		if(arcadeWorldMap != null ){
			// Refill happens once the board is down to 16 rows or fewer.
			if(arcadeWorldMap.GetCurrentMapRows() <= 16){
				arcadeWorldMap.RecoveryLowBubbles();
				
				arcadeWorldMap.ExchangeMapBubbles(passIndex);
			}
		}
	}
	
	public void UpdateRunningToFailedLogic(float delta){
		//把场景的所有泡泡 逐渐下落吧
		UpdateWorldMapBubblePosition(delta);
		if(modelStyle == 0){
			UpdateFallingBubblesPosition(delta,worldMap);
			CheckGameStatus(worldMap);
		}else if(modelStyle == 1){
			UpdateFallingBubblesPosition(delta,arcadeWorldMap);
			CheckGameStatus(arcadeWorldMap);
		}
	}
	
	public void DrawGameRunningToFailedScene(float delta){
		DrawGameRunningScene(delta);
	}
	
	/**
	 * Turns every filled cell into a falling bubble for the failure animation. isGameFailed makes
	 * this run only once.
	 */
	public void UpdateWorldMapBubblePosition(float delta){
		if(worldMap != null && worldMap.GetBubbleMap() != null && !isGameFailed){
			
			remainBubbleCount = 0 ;

			// Walks from the lowest current row upward, clamped to the row capacity.
			for(int i = worldMap.GetCurrentMapRows() - 1 ; i >=0 && i < worldMap.GetCurrentMapMaxRows() && i >= 0; i--){
				for(int j = 0 ; j < 10 ; j++){
					if(worldMap.GetBubbleMap()[i][j].color != -1 ){
						remainBubbleCount++;
						// The delay is (9 - i) * 50 ms, so row 9 starts at once and row 0 waits
						// 450 ms. Rows below 9 get a negative delay.
						worldMap.GetBubbleMap()[i][j].SetFallingBeginTime((9-i) * 50);
						
						// Fall speed is picked between 140 and 170.
						worldMap.GetBubbleMap()[i][j].SetSpeedXY(0, 140 + 30 * (float)Math.random());
						worldMap.GetBubbleMap()[i][j].isFallingExplosion = true;
						worldMap.GetBubbleMap()[i][j].isGameFailFalling = true;
						worldMap.GetBubbleMap()[i][j].SetCurrentFallingBeginTime(System.currentTimeMillis());
						
						if(worldMap.reallyFallingBubblesDeque != null){
							worldMap.reallyFallingBubblesDeque.add(worldMap.GetBubbleMap()[i][j]);
						}
						
						//原位置换成一个空泡泡
						BubbleObject tempBubbleObject = BubbleObjectDeque.AllocNormalBubble();
						if(tempBubbleObject != null){
							tempBubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j]);
							tempBubbleObject.color = -1;
						}
						worldMap.GetBubbleMap()[i][j] = tempBubbleObject;
						
					}
				}
			}
			isGameFailed = true ;
		}
	}
		
	/**
	 * Sets this frame's vertical step for the map and moves it while a rise or fall is pending.
	 * Normal mode always uses -0.487125. Arcade mode uses +0.487125 while isUp is set, and
	 * otherwise a step derived from the frame rate and passIndex.
	 */
	public void UpdateWorldMapPositionY(WorldMap worldMap){
		
		
		AdjustBubbleDownSpeed();
		
		if(modelStyle == 0){
			fallingStep = -0.487125f ;
		}else if(modelStyle == 1){

			if(isUp){
				fallingStep = 0.487125f;
			}else{
				//根据关卡和帧率确定泡泡下降的步长
				if(game_status == 0){
					if(passIndex >= 0 && passIndex <= 50){
						isFalling = true;
						if(passIndex % 2 == 1){
							// (passIndex - 1) / 2 is integer division, so levels 7 and 8 both give
							// 3 steps. At 60 fps that is -0.06 - 0.001 * 3 = -0.063. Both parity
							// branches compute the same value.
							fallingStep = downBase - (downRate * ((passIndex - 1) /2));
						}else{
							fallingStep = downBase - (downRate * ((passIndex - 1) /2));
						}
					}else{
						isFalling = true;
						// Above level 50 the slowdown is held at 25 steps, e.g. -0.06 - 0.025 =
						// -0.085 at 60 fps.
						fallingStep = downBase - (downRate * 25);
					}
				}else{
					isFalling = true ;
					fallingStep = downBase;
				}
				
				if(worldMap != null){
	
					// Bounds-check the bottom row index before reading column 0 of it.
					if(worldMap.GetCurrentMapRows() - 1 >= 0 && worldMap.GetCurrentMapRows() - 1 < worldMap.GetCurrentMapMaxRows() && worldMap.GetBubbleMap() != null){
						// Once the bottom row's centre passes 550, the step becomes ten times
						// downBase, e.g. -0.6 at 60 fps.
						if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows()-1][0].centerY > 550){
							isFalling = true ;
							fallingStep = downBase * 10;
						}
					}
				}
				
				
			}
		}
		
		// Rising wins over falling. Each counter stops its movement only when it equals the count
		// set from outside. A count of 0 or less is never reached after the increment.
		if(worldMap != null && isUp){
			worldMap.UpdateBubbleMapPositionY(fallingStep);
			currentUpFrame ++;
			if(currentUpFrame == currentUpFrameCount){
				currentUpFrameCount = 0 ;
				currentUpFrame = 0 ;
				isUp = false ;
			}
		}else if(worldMap != null && isFalling){
			worldMap.UpdateBubbleMapPositionY(fallingStep);
			currentFallingFrame ++ ;
			
			if(currentFallingFrame == currentFallingFrameCount){
				currentFallingFrameCount = 0 ;
				currentFallingFrame = 0 ;
				isFalling = false ;
			}
		}
	}
	
	/**
	 * Picks per-frame step sizes from the mean sampled FPS. Lower frame rates get larger steps so
	 * the speed per second stays close: 30 * 0.12 = 3.6 and 60 * 0.06 = 3.6. circleQueue must be
	 * non-null here, unlike in CheckFPS.
	 */
	public void AdjustBubbleDownSpeed(){
		tempFps = this.circleQueue.GetMean();
		if(tempFps <= 30.f){
			downBase = -0.12f;
			downRate = 0.002f;
		}else if(tempFps > 30.f && tempFps <= 40.0f){
			downBase = -0.092f;
			downRate = 0.0015f;
		}else if(tempFps > 40.0f && tempFps <= 50.f){
			downBase = -0.075f;
			downRate = 0.0012f;
		}else if(tempFps > 50.f && tempFps < 55.f){
			downBase = -0.066f;
			downRate = 0.0011f;
		}else{
			downBase = -0.06f;
			downRate = 0.001f;
		}
	}
	
	
	/**
	 * Moves a bubble along a 13-frame arc toward the launcher. offsetY drops by 0.84 each frame,
	 * so the total vertical travel is 13 * offsetY - 0.84 * (0 + 1 + ... + 12) = 13 * offsetY -
	 * 65.52.
	 */
	public void MoveNextBubble(){
		
		if( launcherBubbleObject != null && launcherBubbleObject.hasCreate && !launcherBubbleObject.hasReachLauncher){
			if( launcherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() < 13 && !launcherBubbleObject.hasReachLauncher){
				launcherBubbleObject.centerX = launcherBubbleObject.centerX + launcherBubbleObject.offsetX ;
				launcherBubbleObject.centerY = launcherBubbleObject.centerY + launcherBubbleObject.offsetY;
				
				launcherBubbleObject.offsetY = launcherBubbleObject.offsetY - 0.84f;
				
				if(launcherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() == 0){
					// The first frame of a move sets dragonStatus to 1.
					dragonStatus = 1;
				}
				
				launcherBubbleObject.SetCurrentLauncherBubbleMoveFrameCount(launcherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() + 1);
			}
			
			// On frame 13 the counter is reset, the bubble is marked as arrived and its speed is
			// zeroed.
			if( launcherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() == 13 ){
				launcherBubbleObject.SetCurrentLauncherBubbleMoveFrameCount(0);
				launcherBubbleObject.hasReachLauncher = true ;
				launcherBubbleObject.SetSpeedXY(0, 0);
			}
			
		}
		//发射后 下一个泡泡移动
		else if(launcherBubbleObject != null && nextLauncherBubbleObject != null && launcherBubbleObject.hasCreate && launcherBubbleObject.hasLaunchered ){
			if(nextLauncherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() < 13 && !nextLauncherBubbleObject.hasReachLauncher){
				nextLauncherBubbleObject.centerX = nextLauncherBubbleObject.centerX + nextLauncherBubbleObject.offsetX ;
				nextLauncherBubbleObject.centerY = nextLauncherBubbleObject.centerY + nextLauncherBubbleObject.offsetY;
				
				nextLauncherBubbleObject.offsetY = nextLauncherBubbleObject.offsetY - 0.84f;
				
				if(nextLauncherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() == 0){
					dragonStatus = 1;
				}
				
			}
			
			if(nextLauncherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() == 13 ){
				nextLauncherBubbleObject.SetCurrentLauncherBubbleMoveFrameCount(0);
				nextLauncherBubbleObject.hasReachLauncher = true ;
				nextLauncherBubbleObject.SetSpeedXY(0, 0);
			}
			nextLauncherBubbleObject.SetCurrentLauncherBubbleMoveFrameCount(nextLauncherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() + 1);
		}
	}
}
