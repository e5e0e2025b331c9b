/*
 * Represents one bubble of a hexagonal bubble grid, together with the grid routines that run over
 * its neighbours. It holds per-bubble state such as color, center, grid cell, timers, animation
 * frames and flags, and it handles drawing, neighbour collection for flood fills, a ripple that
 * pushes nearby bubbles outward and eases them back, a connectivity scan and a falling motion
 * step. Most routines read and write cells of worldMap.GetBubbleMap() and the static list
 * GameScreen.BubbleObjectTwoLevelNeighborsList rather than only this object. A ripple needs
 * SetTwoLevelNeighborsBubblesOffset first, which fills that shared list with levels 1 to 4 and
 * shifts positions. After that, RecoverAllTransferBubbles runs once per frame until currentFrame
 * reaches 12, which snaps bubbles to their slots and resets their levels. Alternate rows use
 * separate x tables, so every neighbour routine branches on the parity of i.
 */
package com.ixtebex.shootbubble.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixtebex.shootbubble.GameScreen;
import com.ixtebex.shootbubble.scene.GameLevelData;
import com.ixtebex.shootbubble.scene.WorldMap;

import java.util.Vector;

/**
 * Most fields are public and are read and written directly by grid code as well as through the
 * Get/Set methods. The private fields hold scratch values for position calculations, plus
 * currentFallingBeginTime.
 */
public class BubbleObject {


	/**
	 * Scratch copy of a bubble's center. RecoverAllTransferBubbles captures it just before
	 * GetPositionInWorldMapByIJ overwrites that bubble's center, so the interpolation starts from
	 * the position the bubble had before this frame.
	 */
	private float currentBubbleCenterX;
	private float currentBubbleCenterY;

	public TextureRegion textureRegion; // 小球的图片
	/**
	 * Draw looks up its texture by this value, so a color with no entry in
	 * GameScreen.bubbleColorToTextureRegionMap is not drawn. The ripple expansion passes over -1
	 * cells unless isWantToShake is set, and the falling scan passes over them regardless.
	 */
	public int color; // 小球的颜色：如果为-1则小球刚刚爆炸完

	/**
	 * Every constructor and reset sets this equal to color, and both copy paths carry it across,
	 * so it can still hold the earlier color after SetBubbleColor changes color.
	 */
	public int beforeExplosionColor; //爆炸前的颜色

	public float radius; // 小球的半径
	/**
	 * Starting fraction for RecoverAllTransferBubbles: at frame 0 each displaced bubble moves 27%
	 * of its remaining distance back toward its grid slot.
	 */
	public static final float FIRST_RADIO = 0.27F; // 第一次进行放大
	/**
	 * Subtracted once per frame from FIRST_RADIO, so frame 5 gives 0.27 - 0.006 = 0.264 and frame
	 * 12 gives 0.2556.
	 */
	public static final float RADIO = 0.0012F; // 表示一帧的放大倍数
	/**
	 * currentLevel and currentBubbleIndexInList act as the cursor of the ripple walk and of its
	 * recovery. They live on whichever instance those methods are called on, so that instance's
	 * fields change as a side effect of running them.
	 */
	public int currentLevel; // 当前关键所在的层次
	public int currentBubbleIndexInList; // 当前Bubble在List的索引
	/**
	 * Constructors, resets and the last recovery frame set currentRadio back to FIRST_RADIO.
	 * totalRadio is the fraction GetPositionInWorldMapByIJ actually applies, and it returns to 0
	 * after frame 12.
	 */
	public float currentRadio; // 当前的放大倍数的比例
	public float totalRadio; // 表示当前总共放大的倍数

	// 和数组的下标对应
	public int i; // 表示在二维数组的第i行
	public int j; // 表示在二维数组的第j列

	/**
	 * Hold the cell being expanded during the breadth-first walk; the walk passes them straight to
	 * GetCurrentBubbleNeighborsAndSetLevel.
	 */
	public int currentI; // 当前i
	public int currentJ; // 当前j

	/**
	 * Only the seed cell is given 1. Expansion gives level+1 only to neighbours still at 0, which
	 * keeps a bubble from entering the shared list twice. The last recovery frame puts every
	 * listed bubble back to 0, so a later ripple can pick it again.
	 */
	public int level; // 表示离爆炸点的位移级数，0表示不位移，1到4级进行位移

	public float centerX; // 小球的中心坐标
	public float centerY; // 小球的中心点y坐标

	public float speedX; // 向X方向的移动速度
	public float speedY; // 向Y轴方向的移动速度

	public long usedTime; //漂浮动画所消耗的时间
	public long usedDelayTime; // 动画一开始等待时间
	public long usedExplosionTime; //已经被去掉的时间
	public long usedExplosionDelayTime; //爆炸动画延迟显示时间


	public int currentExplosionFrame; //当前爆炸动画的帧数
	public int current100ScoresFrame; //当前100分数动画显示
	public int currentFallingFrame; //当前落下帧数
	/**
	 * DrawExplosion splits this range into thirds using integer arithmetic: frames up to 250 use
	 * the first region, 251 to 500 the second, and anything above 500 the third.
	 */
	public final int MAX_EXPLOSION_FRAME = 750;
	public final int MAX_100_SCORES_FRAME = 50; //显示100分多帧数
	/**
	 * Horizontal pushes use the full 9 pixels. Diagonal pushes use (4.5, 7.794), whose length is
	 * also 9 because 1.732 approximates the square root of 3.
	 */
	public final float MAX_OFFSET_DISTANCE = 9; //小球一级偏移的最大距离
	/**
	 * The walk stops expanding at the first listed bubble whose level reaches this value, so it
	 * produces levels 1 to 4. The push pass and the recovery include bubbles up to and including
	 * level 4.
	 */
	public final int MAX_LEVELS = 4; //当前爆炸的最大层数

	public long lightingDelayTime; // 闪电动画过度时间

	public long lightingBeginTime; // 闪电开始的时间

	public long bombDelayTime; // 爆炸动画过度时间

	public long fireDelayTime; //火焰的延迟时间

	public int fallingScores; // 当前掉落动画剩余最大得分

	public int explosionScores; //爆炸得分

	public long fallingBeginTime;

	public long beforeFallingUsedTime;

	public int type;

	public boolean isGameFailFalling;

	public boolean isInSameColorDeque;

	public boolean isFallingExplosion;
	public boolean hasDrawExplosionTexture;

	/**
	 * Set by GetCurrentBubbleNeighborsAndSetIsFalling once a bubble enters
	 * worldMap.fallingBubblesDeque, so the scan adds it only once. Within this class, only the
	 * constructors and resets clear it.
	 */
	public boolean isFallingChecked;

	/**
	 * Set by GetBubbleEvenRows and GetBubbleOddRows once a bubble is added to currentGridDeque, so
	 * a flood fill collects it only once. Within this class, only the constructors and resets
	 * clear it.
	 */
	public boolean hasInDeque;

	public boolean islighting;

	/**
	 * Lets a cell whose color is -1 still join the ripple expansion; the falling scan does not
	 * look at this flag.
	 */
	public boolean isWantToShake; //当前小球是否需要震动

	/**
	 * Scratch result of UpdateFallingPosition, held between the wall clamping and the final
	 * SetCenterXY.
	 */
	private float newCenterPositionX;
	private float newCenterPositionY;

	/**
	 * Only its own setter and getter touch this field, and the constructors and reset methods
	 * leave it alone. The copy constructor does not transfer it, so the copy starts at 0.
	 * CloneBubble leaves the target's value unchanged.
	 */
	private long currentFallingBeginTime; //当前掉落延迟时间

	/**
	 * Target center computed by GetPositionInWorldMapByIJ before it is written to the grid cell.
	 */
	private float tempCenterX;
	private float tempCenterY;

	/**
	 * Static, so one vector is shared by every bubble; Vector synchronizes each of its individual
	 * methods.
	 */
	public static  Vector<Integer> isWantToShakeDeque = new Vector<Integer>();

	/**
	 * Creates an unplaced bubble at cell (-1, -1) with center (0, 0). Its radius is 22.5, so it
	 * draws 45 pixels wide, and it has no textureRegion until Draw fetches one from the color map.
	 */
	public BubbleObject(int color) {
		this.color = color;
		beforeExplosionColor = color;
		currentRadio = FIRST_RADIO;
		totalRadio = 0;
		i = -1;
		j = -1;
		level = 0;
		this.centerX = 0;
		this.centerY = 0;
		this.speedX = 0;
		this.speedY = 0;
		usedTime = 0;
		usedDelayTime = 0;
		usedExplosionTime = 0;
		usedExplosionDelayTime = 0;
		currentExplosionFrame = 0;
		currentFallingFrame = 0;
		lightingDelayTime = 0;
		fireDelayTime = 0;
		bombDelayTime = 0;
		fallingScores = 0;
		explosionScores = 0;
		fallingBeginTime = 0;
		beforeFallingUsedTime = 0;
		type = 19;
		isGameFailFalling = false;
		isInSameColorDeque = false;
		isFallingExplosion = false;
		hasDrawExplosionTexture = false;
		isFallingChecked = false;
		hasInDeque = false;
		islighting = false;
		isWantToShake = false;
		this.radius = 22.5F;

	}


	/**
	 * Same starting state as the color-only constructor, but with the given textureRegion. Draw
	 * still replaces that region from the color map whenever the map holds the color.
	 */
	public BubbleObject(TextureRegion textureRegion, int color) {
		this.textureRegion = textureRegion;
		this.color = color;
		beforeExplosionColor = color;
		currentRadio = FIRST_RADIO;
		totalRadio = 0;
		i = -1;
		j = -1;
		level = 0;
		this.centerX = 0;
		this.centerY = 0;
		this.speedX = 0;
		this.speedY = 0;
		usedTime = 0;
		usedDelayTime = 0;
		usedExplosionTime = 0;
		usedExplosionDelayTime = 0;
		currentExplosionFrame = 0;
		currentFallingFrame = 0;
		lightingDelayTime = 0;
		fireDelayTime = 0;
		bombDelayTime = 0;
		fallingScores = 0;
		explosionScores = 0;
		fallingBeginTime = 0;
		beforeFallingUsedTime = 0;
		type = 19;
		isGameFailFalling = false;
		isInSameColorDeque = false;
		isFallingExplosion = false;
		hasDrawExplosionTexture = false;
		isFallingChecked = false;
		hasInDeque = false;
		islighting = false;
		isWantToShake = false;
		this.radius = 22.5F;
	}

	/**
	 * 初始化BubbleObject的信息
	 *
	 * @param textureRegion
	 *            小球的图片
	 * @param color
	 *            小球的颜色
	 * @param radius
	 *            <br>
	 *            小球的半径
	 * @param i
	 *            <br>
	 *            小球在二维数组的i位置
	 * @param j
	 *            <br>
	 *            小球在二维数组的j位置
	 * @param centerX
	 *            <br>
	 *            小球的中心x位置
	 * @param centerY
	 *            <br>
	 *            小球的中心y位置
	 * */
	public BubbleObject(TextureRegion textureRegion, int color, float radius,
			int i, int j, float centerX, float centerY) {
		// Places the bubble directly at cell (i, j) with the given center and radius. speedX and
		// speedY are not assigned here, so they keep Java's default of 0.
		this.textureRegion = textureRegion;
		this.color = color;
		beforeExplosionColor = color;
		this.radius = radius;
		currentRadio = FIRST_RADIO;
		totalRadio = 0;
		this.i = i;
		this.j = j;
		level = 0;
		this.usedTime = 0;
		usedDelayTime = 0;
		this.usedExplosionTime = 0;
		usedExplosionDelayTime = 0;
		lightingDelayTime = 0;
		fireDelayTime = 0;
		bombDelayTime = 0;
		explosionScores = 0;
		this.centerX = centerX;
		this.centerY = centerY;
		currentFallingFrame = 0;
		currentExplosionFrame = 0;
		fallingScores = 0;
		fallingBeginTime = 0;
		beforeFallingUsedTime = 0;
		type = 19;
		isGameFailFalling = false;
		isInSameColorDeque = false;
		isFallingExplosion = false;
		hasDrawExplosionTexture = false;
		isFallingChecked = false;
		hasInDeque = false;
		islighting = false;
		isWantToShake = false;
	}

	/**
	 * 初始化BubbleObject的信息
	 *
	 * @param textureRegion
	 *            小球的图片
	 * @param color
	 *            小球的颜色
	 * @param i
	 *            <br>
	 *            小球在二维数组的i位置
	 * @param j
	 *            <br>
	 *            小球在二维数组的j位置
	 * @param centerX
	 *            <br>
	 *            小球的中心x位置
	 * @param centerY
	 *            <br>
	 *            小球的中心y位置
	 * */
	public BubbleObject(TextureRegion textureRegion, int color,
			int i, int j, float centerX, float centerY) {
		// Same as the constructor above, except there is no radius parameter and radius is fixed
		// at 22.5.
		this.textureRegion = textureRegion;
		this.color = color;
		beforeExplosionColor = color;
		radius = 22.5F;
		currentRadio = FIRST_RADIO;
		totalRadio = 0;
		this.i = i;
		this.j = j;
		level = 0;
		this.usedTime = 0;
		usedDelayTime = 0;
		this.usedExplosionTime = 0;
		usedExplosionDelayTime = 0;
		currentFallingFrame = 0;
		lightingDelayTime = 0;
		fireDelayTime = 0;
		bombDelayTime = 0;
		explosionScores = 0;
		this.centerX = centerX;
		this.centerY = centerY;
		currentExplosionFrame = 0;
		fallingScores = 0;
		fallingBeginTime = 0;
		beforeFallingUsedTime = 0;
		type = 19;
		isGameFailFalling = false;
		isInSameColorDeque = false;
		isFallingExplosion = false;
		hasDrawExplosionTexture = false;
		isFallingChecked = false;
		hasInDeque = false;
		islighting = false;
		isWantToShake = false;
	}

	/**
	 * Copies the other bubble's state field by field, sharing textureRegion by reference. speedX
	 * and speedY are not copied and start at 0, and currentFallingBeginTime is not copied either.
	 */
	public BubbleObject(BubbleObject bubble) {
		textureRegion = bubble.textureRegion;
		color = bubble.color;
		beforeExplosionColor = bubble.beforeExplosionColor;
		radius = bubble.radius;
		currentRadio = bubble.currentRadio;
		totalRadio = bubble.totalRadio;
		i = bubble.i;
		j = bubble.j;
		fallingScores = bubble.fallingScores;
		level = bubble.level;
		usedTime = bubble.usedTime;
		usedDelayTime = bubble.usedDelayTime;
		usedExplosionTime = bubble.usedExplosionTime;
		usedExplosionDelayTime = bubble.usedExplosionDelayTime;
		lightingDelayTime = bubble.lightingDelayTime;
		fireDelayTime = bubble.fireDelayTime;
		bombDelayTime = bubble.bombDelayTime;
		explosionScores = bubble.explosionScores;
		centerX = bubble.centerX;
		centerY = bubble.centerY;
		type = bubble.type ;
		beforeFallingUsedTime = bubble.beforeFallingUsedTime;
		fallingBeginTime = bubble.fallingBeginTime;
		currentExplosionFrame = bubble.currentExplosionFrame;
		isInSameColorDeque = bubble.isInSameColorDeque ;
		isFallingExplosion = bubble.isFallingExplosion ;
		hasDrawExplosionTexture = bubble.hasDrawExplosionTexture ;
		isFallingChecked = bubble.isFallingChecked ;
		hasInDeque = bubble.hasInDeque ;
		islighting = bubble.islighting ;
		isWantToShake = bubble.isWantToShake ;
		currentFallingFrame = bubble.currentFallingFrame ;
		isGameFailFalling = bubble.isGameFailFalling ;
	}


	/**
	 * Returns a reused bubble to the unplaced starting state: new texture and color, cell (-1,
	 * -1), center and speed 0, and all timers, frames, scores and flags cleared.
	 * currentFallingBeginTime, lightingBeginTime and current100ScoresFrame are not touched, so
	 * they carry over from the bubble's earlier use.
	 */
	public void AllInit(TextureRegion textureRegion, int color) {

		this.textureRegion = textureRegion;
		this.color = color;
		beforeExplosionColor = color;
		currentRadio = FIRST_RADIO;
		totalRadio = 0;
		this.i = -1;
		this.j = -1;
		level = 0;
		this.centerX = 0;
		this.centerY = 0;
		this.speedX = 0;
		this.speedY = 0;
		usedTime = 0;
		usedDelayTime = 0;
		usedExplosionTime = 0;
		usedExplosionDelayTime = 0;
		currentExplosionFrame = 0;
		currentFallingFrame = 0;
		lightingDelayTime = 0;
		fireDelayTime = 0;
		bombDelayTime = 0;
		fallingScores = 0;
		explosionScores = 0;
		fallingBeginTime = 0;
		beforeFallingUsedTime = 0;
		type = 19;
		isGameFailFalling = false;
		isInSameColorDeque = false;
		isFallingExplosion = false;
		hasDrawExplosionTexture = false;
		isFallingChecked = false;
		hasInDeque = false;
		islighting = false;
		isWantToShake = false;
		this.radius = 22.5F;
	}

	/**
	 * Same reset as AllInit but leaves textureRegion as it was. Draw overwrites that region from
	 * the color map anyway whenever the color has an entry.
	 */
	public void InitWithOutTexture(int color) {

		this.color = color;
		beforeExplosionColor = color;
		currentRadio = FIRST_RADIO;
		totalRadio = 0;
		this.i = -1;
		this.j = -1;
		level = 0;
		this.centerX = 0;
		this.centerY = 0;
		this.speedX = 0;
		this.speedY = 0;
		usedTime = 0;
		usedDelayTime = 0;
		usedExplosionTime = 0;
		usedExplosionDelayTime = 0;
		currentExplosionFrame = 0;
		currentFallingFrame = 0;
		lightingDelayTime = 0;
		fireDelayTime = 0;
		bombDelayTime = 0;
		fallingScores = 0;
		explosionScores = 0;
		fallingBeginTime = 0;
		beforeFallingUsedTime = 0;
		type = 19;
		isGameFailFalling = false;
		isInSameColorDeque = false;
		isFallingExplosion = false;
		hasDrawExplosionTexture = false;
		isFallingChecked = false;
		hasInDeque = false;
		islighting = false;
		isWantToShake = false;
		this.radius = 22.5F;
	}

	/**
	 * Recolors a bubble while leaving its cell (i, j) and its center untouched, so a bubble
	 * already placed in the grid stays where it is. Every timer, frame, score, flag and the speed
	 * are cleared as in AllInit.
	 */
	public void Init(TextureRegion textureRegion, int color) {

		this.textureRegion = textureRegion;
		this.color = color;
		beforeExplosionColor = color;
		currentRadio = FIRST_RADIO;
		totalRadio = 0;
		level = 0;
		this.speedX = 0;
		this.speedY = 0;
		this.usedTime = 0;
		usedDelayTime = 0;
		usedExplosionTime = 0;
		usedExplosionDelayTime = 0;
		currentExplosionFrame = 0;
		currentFallingFrame = 0;
		this.fallingBeginTime = 0;
		type = 19;
		lightingDelayTime = 0;
		fireDelayTime = 0;
		bombDelayTime = 0;
		fallingScores = 0;
		explosionScores = 0;
		beforeFallingUsedTime = 0;
		isGameFailFalling = false;
		isInSameColorDeque = false;
		isFallingExplosion = false;
		hasDrawExplosionTexture = false;
		isFallingChecked = false;
		hasInDeque = false;
		islighting = false;
		isWantToShake = false;
		this.radius = 22.5F;
	}

	/**
	 * fallingBeginTime is the delay in milliseconds that UpdateFallingPosition waits before the
	 * bubble starts to move, measured against beforeFallingUsedTime.
	 */
	public void SetFallingBeginTime(long fallingBeginTime) {
		this.fallingBeginTime = fallingBeginTime ;
	}

	/**
	 * Sets the elapsed-milliseconds counter that UpdateFallingPosition advances each frame;
	 * setting it to 0 restarts the wait.
	 */
	public void SetBeforeFallingUsedTime(long beforeFallingUsedTime) {
		this.beforeFallingUsedTime = beforeFallingUsedTime ;
	}

	public void SetTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}

	public void SetUsedTime(long usedTime) {
		this.usedTime = usedTime ;
	}

	public void SetUsedDelayTime(long usedDelayTime) {
		this.usedDelayTime = usedDelayTime ;
	}

	public void SetUsedExplosionTime(long usedExplosionTime) {
		this.usedExplosionTime = usedExplosionTime ;
	}

	public void SetUsedExplosionDelayTime(long usedExplosionDelayTime) {
		this.usedExplosionDelayTime = usedExplosionDelayTime ;
	}

	public void SetCurrentExplosionFrame(int currentExplosionFrame) {
		this.currentExplosionFrame = currentExplosionFrame;
	}

	public int GetCurrentExplosionFrame() {
		return currentExplosionFrame;
	}

	public void SetIsInSameColorDeque(boolean isInSameColorDeque) {
		this.isInSameColorDeque = isInSameColorDeque;
	}

	public boolean GetIsInSameColorDeque() {
		return isInSameColorDeque;
	}

	/**
	 * The ripple code calls this on grid cells: 0 means not displaced, and 1 to 4 is the ring
	 * distance from the ripple's seed.
	 */
	public void SetBubbleOffsetLevel(int level) {
		this.level = level;
	}

	public int GetBubbleOffsetLevel() {
		return level;
	}

	public int GetBubbleColor() {
		return color;
	}

	public void SetBubbleColor(int color) {
		this.color = color;
	}

	public float GetSpeedX() {
		return speedX;
	}

	public float GetSpeedY() {
		return speedY;
	}

	public void SetSpeedXY(float speedX, float speedY) {
		this.speedX = speedX;
		this.speedY = speedY;
	}

	/**
	 * Changes only the stored cell and does not recompute the center, so callers move the bubble
	 * separately with SetCenterXY.
	 */
	public void SetMapIJ(int i, int j) {
		this.i = i;
		this.j = j;
	}

	public int GetMapI() {
		return i;
	}

	public int GetMapJ() {
		return j;
	}

	public float GetCenterX() {
		return centerX;
	}

	public float GetCenterY() {
		return centerY;
	}

	public void SetCenterXY(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/**
	 * Copies a subset of the other bubble's state into this existing object, and does nothing when
	 * bubble is null. textureRegion, speeds, type, usedDelayTime, usedExplosionTime,
	 * usedExplosionDelayTime, fireDelayTime, explosionScores, fallingScores, fallingBeginTime,
	 * beforeFallingUsedTime, isGameFailFalling and isWantToShake keep this object's values.
	 */
	public void CloneBubble(BubbleObject bubble) {
		if (bubble != null) {
			color = bubble.color;
			beforeExplosionColor = bubble.beforeExplosionColor;
			radius = bubble.radius;
			currentRadio = bubble.currentRadio;
			totalRadio = bubble.totalRadio;
			i = bubble.i;
			j = bubble.j;
			level = bubble.level;
			usedTime = bubble.usedTime;
			lightingDelayTime = bubble.lightingDelayTime;
			bombDelayTime = bubble.bombDelayTime;
			centerX = bubble.centerX;
			centerY = bubble.centerY;
			currentExplosionFrame = bubble.currentExplosionFrame;
			isInSameColorDeque = bubble.isInSameColorDeque;
			isFallingExplosion = bubble.isFallingExplosion;
			hasDrawExplosionTexture = bubble.hasDrawExplosionTexture;
			isFallingChecked = bubble.isFallingChecked;
			hasInDeque = bubble.hasInDeque;
			islighting = bubble.islighting;
			currentFallingFrame = bubble.currentFallingFrame;

		}
	}


	/**
	 * Stores a time that, within this class, only GetCurrentFallingBeginTime reads back.
	 */
	public void SetCurrentFallingBeginTime(long currentFallingBeginTime) {
		this.currentFallingBeginTime = currentFallingBeginTime;
	}

	public long GetCurrentFallingBeginTime(){
		return this.currentFallingBeginTime;
	}

	/**
	 * * 绘制BubbleObject
	 *
	 * @param batch
	 *            <br>
	 *            对应的SpriteBatch
	 * */
	public void Draw(SpriteBatch batch, float deltaTime) {
		// Draws nothing when the static color map is absent or lacks the current color. A bubble's
		// look therefore follows color rather than the textureRegion it was built with.
		if (GameScreen.bubbleColorToTextureRegionMap != null
				&& GameScreen.bubbleColorToTextureRegionMap.containsKey(color)){
			textureRegion = GameScreen.bubbleColorToTextureRegionMap.get(color);
			if (batch != null && textureRegion != null ){
				// Stretches the region over a square of side 2 × radius, with its lower-left
				// corner at the center minus radius. For example, a bubble at (100, 200) with
				// radius 22.5 covers 77.5 to 122.5 horizontally and 177.5 to 222.5 vertically.
				batch.draw(textureRegion, centerX - radius, centerY - radius,
						2 * radius, 2 * radius);
			}
		}


	}

	public void DrawExplosion(SpriteBatch batch, float centerPositionPixelWidth,
							  float centerPositionPixelHeight, float texturePixelWidth,
							  float texturePixelHeight, TextureRegion textureRegion1,
							  TextureRegion textureRegion2, TextureRegion textureRegion3) {
		// The caller advances currentExplosionFrame; this method only picks which of the three
		// regions to show at the given position and size.
		if (currentExplosionFrame <= MAX_EXPLOSION_FRAME / 3) {
			batch.draw(textureRegion1, centerPositionPixelWidth,
					centerPositionPixelHeight, texturePixelWidth,
					texturePixelHeight);
		} else if (currentExplosionFrame <= MAX_EXPLOSION_FRAME * 2 / 3) {
			batch.draw(textureRegion2, centerPositionPixelWidth,
					centerPositionPixelHeight, texturePixelWidth,
					texturePixelHeight);
		} else {
			batch.draw(textureRegion3, centerPositionPixelWidth,
					centerPositionPixelHeight, texturePixelWidth,
					texturePixelHeight);
		}
	}

	/**
	 * 设置当前小球除周围一级小球其他果冻小球的偏移位置
	 * <p/>
	 * <br>
	 *
	 * @param i
	 *            <br>
	 *            当前小球i
	 * @param j
	 *            <br>
	 *            当前小球j
	 * @param currentBubbleIndexInList<br>
	 *            Bubble的索引
	 */
	public void SetTwoLevelNeighborsBubblesOffset(WorldMap worldMap,int i, int j,
												  int currentBubbleIndexInList) {
		// Requires both the grid and the shared list; if either is missing, nothing happens, not
		// even clearing the list.
		if (worldMap != null && worldMap.GetBubbleMap() != null
				&& GameScreen.BubbleObjectTwoLevelNeighborsList != null) {
			// The seed is marked level 1 before the walk, so the walk does not re-add it as a
			// neighbour of other bubbles.
			currentLevel = 1;
			this.currentBubbleIndexInList = 0;

			// Columns run from 0 to 9. An empty or out-of-range seed cell skips the walk, but the
			// push pass below still runs over whatever the shared list already holds.
			if (i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j >= 0
					&& j < 10
					&& worldMap.GetBubbleMap()[i][j] != null) {
				worldMap.GetBubbleMap()[i][j].SetBubbleOffsetLevel(currentLevel);
				// Drops the entries of an earlier ripple, but this call does not reset their level
				// values on the bubbles.
				GameScreen.BubbleObjectTwoLevelNeighborsList.removeAllElements();
				GameScreen.BubbleObjectTwoLevelNeighborsList.add(worldMap.GetBubbleMap()[i][j]);


				// Breadth-first walk: the list grows while it is being read. Each expansion
				// appends level+1 entries after all lower levels, so entries stay ordered by
				// level. The loop ends at the list's end or at the first level-4 entry, so level-4
				// bubbles are listed but not expanded. For example, a seed with six neighbours
				// yields six level-2 entries, and their unvisited neighbours become level 3.
				while (this.currentBubbleIndexInList < GameScreen.BubbleObjectTwoLevelNeighborsList.size()
						&& GameScreen.BubbleObjectTwoLevelNeighborsList.get(
						this.currentBubbleIndexInList).level < MAX_LEVELS) {
					currentLevel = GameScreen.BubbleObjectTwoLevelNeighborsList.get(
							this.currentBubbleIndexInList).GetBubbleOffsetLevel();
					currentI = GameScreen.BubbleObjectTwoLevelNeighborsList.get(
							this.currentBubbleIndexInList).i;
					currentJ = GameScreen.BubbleObjectTwoLevelNeighborsList

							.get(this.currentBubbleIndexInList).j;
					// Appends every unvisited, non-empty neighbour of (currentI, currentJ) with
					// level currentLevel + 1.
					GetCurrentBubbleNeighborsAndSetLevel(worldMap,currentI,
							currentJ, currentLevel);
					this.currentBubbleIndexInList++;
				}
			}

			// Second pass, which applies the displacement; it walks the same list again from the
			// start.
			this.currentBubbleIndexInList = 0;
			while (GameScreen.BubbleObjectTwoLevelNeighborsList != null
					&& this.currentBubbleIndexInList < GameScreen.BubbleObjectTwoLevelNeighborsList.size()
					&& GameScreen.BubbleObjectTwoLevelNeighborsList.get(
					this.currentBubbleIndexInList).level <= MAX_LEVELS) {
				final BubbleObject bubble = GameScreen.BubbleObjectTwoLevelNeighborsList
						.get(this.currentBubbleIndexInList);

				if (bubble != null) {
					// Each non-seed bubble is pushed once for every neighbour that sits one ring
					// closer to the seed. A bubble touching two inner bubbles is therefore moved
					// twice, and the two shifts add up.
					if (bubble.GetBubbleOffsetLevel() != 1) {
						GetNeighborBubbleAndCheckDirection(worldMap,bubble);
					} else {
						if (worldMap != null && bubble != null && bubble.i >= 0
								&& bubble.i < worldMap.GetCurrentMapMaxRows()
								&& bubble.j >= 0
								&& bubble.j < 10) {

							// Raises the seed itself by 12 pixels. The slot formula gives higher y
							// to lower i, so this moves it toward row 0.
							worldMap.GetBubbleMap()[bubble.i][bubble.j]
									.SetCenterXY(
											bubble.GetCenterX(),
											bubble.GetCenterY()
													+ 12 );

						}

					}

				}
				this.currentBubbleIndexInList = this.currentBubbleIndexInList + 1;
			}

		}
	}

	public void RecoverAllTransferBubbles(WorldMap worldMap,int i, int j,
										  int currentFrame) {

		// Eases every listed bubble back toward its grid slot for one frame. totalRadio is
		// FIRST_RADIO - currentFrame × RADIO, for example 0.27 at frame 0 and 0.2628 at frame 6,
		// and each bubble moves that fraction of its remaining distance. Call this once per frame
		// after SetTwoLevelNeighborsBubblesOffset has filled the shared list, which must exist
		// here.
		this.currentBubbleIndexInList = 0;
		// 每帧将放大比例减少RADIO，逐渐恢复到原位置
		totalRadio = FIRST_RADIO + currentFrame * (-RADIO);
		// Uses the same level bound as the push pass, so the bubbles moved back are the ones that
		// pass handled.
		while (currentBubbleIndexInList < GameScreen.BubbleObjectTwoLevelNeighborsList.size()
				&& GameScreen.BubbleObjectTwoLevelNeighborsList.get(
				currentBubbleIndexInList).level <= MAX_LEVELS) {

			final BubbleObject bubble = GameScreen.BubbleObjectTwoLevelNeighborsList
					.get(currentBubbleIndexInList);

			if (bubble != null && bubble.i >= 0
					&& bubble.i < worldMap.GetCurrentMapMaxRows()
					&& bubble.j >= 0
					&& bubble.j < 10) {

				// Captures the center before GetPositionInWorldMapByIJ writes the new one, so the
				// step is computed from this frame's starting point.
				currentBubbleCenterX = bubble.GetCenterX();
				currentBubbleCenterY = bubble.GetCenterY();

				GetPositionInWorldMapByIJ(worldMap,bubble.i, bubble.j,
						currentBubbleCenterX, currentBubbleCenterY,
						currentFrame);
			}

			currentBubbleIndexInList = currentBubbleIndexInList + 1;
		}

		// Frame 12 is the last step: GetPositionInWorldMapByIJ has already snapped each bubble to
		// its slot, and this pass clears the levels.
		if (currentFrame == 12) {
			this.currentBubbleIndexInList = 0;

			while (currentBubbleIndexInList < GameScreen.BubbleObjectTwoLevelNeighborsList.size()
					&& GameScreen.BubbleObjectTwoLevelNeighborsList.get(
					currentBubbleIndexInList).level <= MAX_LEVELS) {
				final BubbleObject bubble = GameScreen.BubbleObjectTwoLevelNeighborsList
						.get(currentBubbleIndexInList);

				if (bubble != null && bubble.GetMapI() >= 0
						&& bubble.GetMapI() < worldMap.GetCurrentMapMaxRows()
						&& bubble.GetMapJ() >= 0
						&& bubble.GetMapJ() < 10) {
					// Level 0 makes these bubbles eligible for the next ripple, since expansion
					// only takes level-0 neighbours.
					worldMap.GetBubbleMap()[bubble.GetMapI()][bubble.GetMapJ()]

							.SetBubbleOffsetLevel(0);
				}
				currentBubbleIndexInList = currentBubbleIndexInList + 1;
			}

			// Resets the interpolation state so the next ripple starts again from FIRST_RADIO.
			currentRadio = FIRST_RADIO;
			totalRadio = 0;

		}
	}

	/**
	 * Rows with odd i go to DealWithEvenRows and rows with even i go to DealWithOddRows. Each
	 * applies the six-neighbour pattern that matches that row's x table.
	 */
	public void GetNeighborBubbleAndCheckDirection(WorldMap worldMap,BubbleObject currentBubble) {
		if ((currentBubble.i & 1) == 1) {
			DealWithEvenRows(worldMap,currentBubble);
		} else {
			DealWithOddRows(worldMap,currentBubble);
		}
	}

	/**
	 * Same parity dispatch, here for collecting neighbours into currentGridDeque.
	 */
	public void GetNeighborBubble(WorldMap worldMap,BubbleObject currentBubble,
								  Vector<BubbleObject> currentGridDeque) {
		if ((currentBubble.i & 1) == 1) {
			GetBubbleEvenRows(worldMap,currentBubble, currentGridDeque);
		} else {
			GetBubbleOddRows(worldMap,currentBubble, currentGridDeque);
		}
	}

	/**
	 * For a bubble in an odd-index row, appends each neighbour that exists, has centerY of 770 or
	 * lower and is not yet queued, and marks it hasInDeque. The neighbours are (i-1, j), (i-1,
	 * j+1), (i, j-1), (i, j+1), (i+1, j) and (i+1, j+1). Colors are not compared here. Nothing
	 * here clears hasInDeque, so it has to be false on every cell before a new fill starts.
	 */
	public void GetBubbleEvenRows(WorldMap worldMap, BubbleObject currentBubble,
								  Vector<BubbleObject> currentGridDeque) {
		if (worldMap != null && currentBubble != null
				&& currentGridDeque != null) {
			if (worldMap.GetBubbleMap() != null) {
				// The two upper neighbours are taken together: (i-1, j+1) is examined only when
				// (i-1, j) exists and passes the 770 height test.
				if (currentBubble.i - 1 >= 0
						&& currentBubble.i - 1 < worldMap.GetCurrentMapMaxRows()
						&& currentBubble.j >= 0
						&& currentBubble.j < 10
						&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j] != null && worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j].centerY <= 770.0F) {

							if (currentBubble.j >= 0
									&& currentBubble.j < 10
									&& !worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j].hasInDeque) {
								currentGridDeque
										.add(worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j]);
								worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j].hasInDeque = true;
							}

							if (currentBubble.j + 1 < 10
									&& currentBubble.j + 1 >= 0
									&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j + 1] != null
									&& !worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j + 1].hasInDeque) {
								currentGridDeque
										.add(worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j + 1]);
								worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j + 1].hasInDeque = true;
							}

				}
				// Left neighbour in the same row; it has to pass the height test and not already
				// be queued.
				if (currentBubble.j - 1 >= 0
						&& currentBubble.j - 1 < 10
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1].centerY <= 770.0F) {
					if (currentBubble.i >= 0
							&& currentBubble.i < worldMap
									.GetCurrentMapMaxRows()
							&& !worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1].hasInDeque) {
						currentGridDeque
								.add(worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1]);
						worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1].hasInDeque = true;
					}

				}

				// Right neighbour in the same row, with the same height and queue tests.
				if (currentBubble.j + 1 >= 0
						&& currentBubble.j + 1 < 10
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1] != null
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1].centerY <= 770.0F) {
					if (currentBubble.i >= 0
							&& currentBubble.i < worldMap
									.GetCurrentMapMaxRows()
							&& !worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1].hasInDeque) {
						currentGridDeque
								.add(worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1]);
						worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1].hasInDeque = true;
					}

				}

				// The lower pair is handled like the upper pair: (i+1, j+1) is examined only when
				// (i+1, j) exists and passes the height test.
				if (currentBubble.i + 1 >= 0
						&& currentBubble.i + 1 < worldMap.GetCurrentMapMaxRows()
						&& currentBubble.j >= 0
						&& currentBubble.j < 10
						&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j] != null
						&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j].centerY <= 770.0F) {
						if (worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j] != null
								&& !worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j].hasInDeque) {

							currentGridDeque
									.add(worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j]);
							worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j].hasInDeque = true;

						}

						if (currentBubble.j + 1 >= 0
								&& currentBubble.j + 1 < 10
								&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j + 1] != null
								&& !worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j + 1].hasInDeque) {
							currentGridDeque
									.add(worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j + 1]);
							worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j + 1].hasInDeque = true;
						}


				}

			}

		}

	}

	/**
	 * Counterpart for even-index rows, where the diagonal neighbours lie at j-1 instead of j+1.
	 * The cells are (i-1, j), (i-1, j-1), (i, j-1), (i, j+1), (i+1, j) and (i+1, j-1), with the
	 * same existence, 770-height and hasInDeque rules.
	 */
	public void GetBubbleOddRows(WorldMap worldMap, BubbleObject currentBubble,
								 Vector<BubbleObject> currentGridDeque) {
		if (worldMap != null && currentBubble != null
				&& currentGridDeque != null) {
							// As in the odd-row version, the upper-left cell (i-1, j-1) is
							// considered only after (i-1, j) passes the tests.
							if (currentBubble.i - 1 >= 0
									&& currentBubble.i - 1 < worldMap.GetCurrentMapMaxRows()
									&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j] != null
									&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j].centerY <= 770.0F) {

										if (worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j] != null
												&& !worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j].hasInDeque) {
											currentGridDeque
													.add(worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j]);
											worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j].hasInDeque = true;
										}

										if (currentBubble.j - 1 >= 0
												&& currentBubble.j - 1 < 10
												&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j - 1] != null
												&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j - 1] != null
												&& !worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j - 1].hasInDeque) {
											currentGridDeque
													.add(worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j - 1]);
											worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j - 1].hasInDeque = true;
										}

									}

					// Left neighbour, taken when it exists, passes the height test and has not yet
					// been queued.
					if (currentBubble.j - 1 >= 0
							&& currentBubble.j - 1 < 10
							&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1] != null
							&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1].centerY <= 770.0F
							&& currentBubble.i >= 0
							&& currentBubble.i < worldMap
									.GetCurrentMapMaxRows()
							&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1] != null
							&& !worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1].hasInDeque) {

								currentGridDeque
										.add(worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1]);
								worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1].hasInDeque = true;


					}

					// Right neighbour, under the same three conditions as the left one.
					if (currentBubble.j + 1 >= 0
							&& currentBubble.j + 1 < 10
							&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1] != null
							&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1].centerY <= 770.0F
							&& currentBubble.i >= 0
							&& currentBubble.i < worldMap
									.GetCurrentMapMaxRows()
							&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1] != null
							&& !worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1].hasInDeque) {
									currentGridDeque
											.add(worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1]);
									worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1].hasInDeque = true;
					}

					// The lower pair follows the same dependency on (i+1, j) that the upper pair
					// has on (i-1, j).
					if (currentBubble.i + 1 >= 0
							&& currentBubble.i + 1 < worldMap.GetCurrentMapMaxRows()
							&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j] != null
							&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j].centerY <= 770.0F) {
								if (worldMap.GetBubbleMap()[currentBubble.i+ 1][currentBubble.j] != null
										&& !worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j].hasInDeque) {
									currentGridDeque
											.add(worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j]);
									worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j].hasInDeque = true;
								}

								if (currentBubble.j - 1 >= 0
										&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j - 1] != null
										&& !worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j - 1].hasInDeque) {
									currentGridDeque
											.add(worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j - 1]);
									worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j - 1].hasInDeque = true;
								}

					}
		}

	}

	/**
	 * For a bubble in an odd-index row, shifts it once for each neighbour whose level is exactly
	 * one lower than its own. For example, a level-2 bubble whose left neighbour is the level-1
	 * seed gets (+9, 0), which MoveBubblePosition scales by 0.72 to +6.48 pixels.
	 */
	public void DealWithEvenRows(WorldMap worldMap, BubbleObject currentBubble) {
		if (worldMap != null && worldMap.GetBubbleMap() != null
				&& currentBubble != null) {
			// i is odd on this path, so i-1 is at least 0 and the upper cells can be indexed.
			if (currentBubble.i >= 0
					&& currentBubble.i < worldMap.GetCurrentMapMaxRows()) {
				if (currentBubble.j >= 0
						&& currentBubble.j < 10
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j] != null
						&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j] != null
						&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j].GetBubbleOffsetLevel() == currentBubble
								.GetBubbleOffsetLevel() - 1) {
					// An upper cell (i-1, j) one level lower shifts this bubble by (+4.5, -7.794)
					// before level scaling.
					MoveBubblePosition(worldMap,
							worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
							MAX_OFFSET_DISTANCE / 2, -1 * 1.732F*MAX_OFFSET_DISTANCE / 2 );
				}
				if (currentBubble.j >= 0
						&& currentBubble.j < 10
						&& currentBubble.j + 1 >= 0
						&& currentBubble.j + 1 < 10
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j] != null
						&& (currentBubble.i - 1) >= 0
						&& currentBubble.i - 1 < worldMap.GetCurrentMapMaxRows()
						&& (currentBubble.j + 1) >= 0
						&& (currentBubble.j + 1) < 10
						&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j + 1]
								.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1) {
					// An upper cell (i-1, j+1) one level lower shifts it by (-4.5, -7.794).
					MoveBubblePosition(worldMap,
							worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
							-1 * MAX_OFFSET_DISTANCE / 2, -1 * 1.732F*MAX_OFFSET_DISTANCE / 2 );
				}
			}

			// A left neighbour one level lower shifts it by (+9, 0).
			if (currentBubble.i >= 0
					&& currentBubble.i < worldMap.GetCurrentMapMaxRows()
					&& currentBubble.j - 1 >= 0
					&& currentBubble.j - 1 < worldMap.GetCurrentMapMaxRows()
					&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1] != null
					&& 10 > currentBubble.j
					&& currentBubble.j >= 0
					&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1]
							.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1) {
				MoveBubblePosition(worldMap,
						worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
						MAX_OFFSET_DISTANCE, 0);
			}

			// A right neighbour one level lower shifts it by (-9, 0).
			if (currentBubble.i >= 0
					&& currentBubble.i < worldMap.GetCurrentMapMaxRows()
					&& currentBubble.j + 1 >= 0
					&& currentBubble.j + 1 < 9
					&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1] != null
					&& currentBubble.j >= 0
					&& currentBubble.j < 10
					&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1]
							.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1) {
				MoveBubblePosition(worldMap,
						worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
						-1 * MAX_OFFSET_DISTANCE, 0);
			}

			// The lower cells (i+1, j) and (i+1, j+1) shift it by (+4.5, +7.794) and (-4.5,
			// +7.794) respectively, which moves it toward row 0.
			if (currentBubble.i + 1 >= 0
					&& currentBubble.i + 1 < worldMap.GetCurrentMapMaxRows()) {

				if (currentBubble.i >= 0
						&& currentBubble.i < worldMap.GetCurrentMapMaxRows()
						&& currentBubble.j >= 0
						&& currentBubble.j < 10
						&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j] != null
						&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j]
								.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j] != null) {
					MoveBubblePosition(worldMap,
							worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
							MAX_OFFSET_DISTANCE / 2, 1.732F*MAX_OFFSET_DISTANCE / 2 );
				}
				if (currentBubble.j + 1 >= 0
						&& currentBubble.j + 1 < 10
						&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j + 1] != null
						&& currentBubble.i >= 0
						&& currentBubble.i < worldMap.GetCurrentMapMaxRows()
						&& currentBubble.j >= 0
						&& currentBubble.j < 10
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j] != null
						&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j + 1]
								.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1) {
					MoveBubblePosition(worldMap,
							worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
							-1 * MAX_OFFSET_DISTANCE / 2, 1.732F*MAX_OFFSET_DISTANCE / 2 );
				}
			}
		}

	}

	/**
	 * Even-index counterpart. The upper cells are (i-1, j) and (i-1, j-1) and the lower cells are
	 * (i+1, j) and (i+1, j-1), so the diagonal x signs are mirrored relative to DealWithEvenRows.
	 * Left and right neighbours still give (+9, 0) and (-9, 0).
	 */
	public void DealWithOddRows(WorldMap worldMap,BubbleObject currentBubble) {
		if (worldMap != null && worldMap.GetBubbleMap() != null
				&& currentBubble != null) {
			// i can be 0 on this path, so the upper pair is guarded explicitly.
			if ((currentBubble.i - 1) >= 0
					&& currentBubble.i - 1 < worldMap.GetCurrentMapMaxRows()) {
				if (currentBubble.i >= 0
						&& currentBubble.i < worldMap.GetCurrentMapMaxRows()
						&& currentBubble.j >= 0
						&& currentBubble.j < 10
						&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j] != null
						&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j]
								.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j] != null) {
					// An upper cell (i-1, j) one level lower shifts this bubble by (-4.5, -7.794).
					MoveBubblePosition(worldMap,
							worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
							-1 * MAX_OFFSET_DISTANCE / 2, -1 * 1.732F*MAX_OFFSET_DISTANCE / 2 );
				}

				if ((currentBubble.j - 1) >= 0
						&& (currentBubble.j - 1) < 10
						&& currentBubble.i >= 0
						&& currentBubble.i < worldMap.GetCurrentMapMaxRows()
						&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j - 1] != null
						&& worldMap.GetBubbleMap()[currentBubble.i - 1][currentBubble.j - 1]
								.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j] != null) {
					// An upper cell (i-1, j-1) one level lower shifts it by (+4.5, -7.794).
					MoveBubblePosition(worldMap,
							worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
							MAX_OFFSET_DISTANCE / 2, -1 * 1.732F*MAX_OFFSET_DISTANCE / 2 );
				}
			}

			if (currentBubble.i >= 0
					&& currentBubble.i < worldMap.GetCurrentMapMaxRows()
					&& (currentBubble.j - 1) >= 0
					&& (currentBubble.j - 1) < 10
					&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1] != null
					&& 10 > currentBubble.j
					&& currentBubble.j >= 0
					&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j - 1]
							.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1
					&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j] != null) {
				// A left neighbour one level lower shifts it by (+9, 0), the same as for odd rows.
				MoveBubblePosition(worldMap,
						worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
						MAX_OFFSET_DISTANCE, 0);
			}

			if (currentBubble.i >= 0
					&& currentBubble.i < worldMap.GetCurrentMapMaxRows()
					&& (currentBubble.j + 1) >= 0
					&& (currentBubble.j + 1) < 10
					&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1] != null
					&& currentBubble.j >= 0
					&& currentBubble.j < 10
					&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j + 1]
							.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1
					&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j] != null) {
				// A right neighbour one level lower shifts it by (-9, 0).
				MoveBubblePosition(worldMap,
						worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
						-1 * MAX_OFFSET_DISTANCE, 0);
			}

			if ((currentBubble.i + 1) >= 0
					&& currentBubble.i + 1 < worldMap.GetCurrentMapMaxRows()) {
				if (currentBubble.i >= 0
						&& currentBubble.i < worldMap.GetCurrentMapMaxRows()
						&& currentBubble.j >= 0
						&& currentBubble.j < 10
						&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j] != null
						&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j]
								.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j] != null) {
					// A lower cell (i+1, j) shifts it by (-4.5, +7.794); the cell (i+1, j-1) below
					// shifts it by (+4.5, +7.794).
					MoveBubblePosition(worldMap,
							worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
							-1 * MAX_OFFSET_DISTANCE / 2, 1.732F*MAX_OFFSET_DISTANCE / 2 );
				}

				if (currentBubble.j - 1 >= 0
						&& currentBubble.j - 1 < 10
						&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j - 1] != null
						&& currentBubble.i >= 0
						&& currentBubble.i < worldMap.GetCurrentMapMaxRows()
						&& worldMap.GetBubbleMap()[currentBubble.i + 1][currentBubble.j - 1]
								.GetBubbleOffsetLevel() == currentBubble.GetBubbleOffsetLevel() - 1
						&& worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j] != null) {
					MoveBubblePosition(worldMap,
							worldMap.GetBubbleMap()[currentBubble.i][currentBubble.j],
							MAX_OFFSET_DISTANCE / 2, 1.732F*MAX_OFFSET_DISTANCE / 2 );
				}
			}

		}
	}


	/**
	 * 改变其余小球的位移
	 * <p/>
	 * <br>
	 *
	 * @param worldMap <br>
	 *            WorldMap
	 */
	public void MoveBubblePosition(WorldMap worldMap,BubbleObject currentBubble, float offsetX,
								   float offsetY) {
		// Both offsets start at 0, so a bubble at level 0 or 1, or any level outside 2 to 4, is
		// written back at its current center.
		float distanceOffsetX = 0;
		float distanceOffsetY = 0;
		if (currentBubble != null && worldMap != null
				&& worldMap.GetBubbleMap() != null && currentBubble.GetMapI() >= 0
				&& currentBubble.GetMapI() < worldMap.GetCurrentMapMaxRows()
				&& currentBubble.GetMapJ() >= 0
				&& currentBubble.GetMapJ() < 10) {

			// Farther rings move less: level 2 keeps 72% of the offset, level 3 50% and level 4
			// 28%. A full 9-pixel push becomes 6.48, 4.5 or 2.52 pixels.
			if (currentBubble.GetBubbleOffsetLevel() == 2) {
				distanceOffsetX = 0.72F * offsetX;
				distanceOffsetY = 0.72F * offsetY;
			} else if (currentBubble.GetBubbleOffsetLevel() == 3) {
				distanceOffsetX = 0.5F * offsetX;
				distanceOffsetY = 0.5F * offsetY;
			} else if (currentBubble.GetBubbleOffsetLevel() == 4) {
				distanceOffsetX = 0.28F * offsetX;
				distanceOffsetY = 0.28F * offsetY;
			}
			// The offset is added to the bubble's current center, so repeated pushes from several
			// neighbours accumulate.
			float newCenterX = currentBubble.GetCenterX() + distanceOffsetX;
			float newCenterY = currentBubble.GetCenterY() + distanceOffsetY;
			// Writes through the grid cell at the bubble's own (i, j) rather than to the passed
			// object; the two are the same object when the grid and the bubble's stored cell
			// agree.
			worldMap.GetBubbleMap()[currentBubble.GetMapI()][currentBubble.GetMapJ()]
					.SetCenterXY(newCenterX, newCenterY);

		}

	}


	/**
	 * 获取像素位置
	 *
	 * @param i
	 *            <br>
	 *            当前i点的位置
	 * @param j
	 *            <br>
	 *            当前j点的位置
	 * @param currentFrame <br>
	 *            当前帧数
	 */
	public void GetPositionInWorldMapByIJ(WorldMap worldMap,int i, int j,float currentBubbleCenterX, float currentBubbleCenterY,
										  int currentFrame) {
		// Computes the grid slot for (i, j) and moves the center totalRadio of the way there, as
		// new = current + totalRadio × (slot - current). Odd rows take x from EvenRowsPositionX
		// and even rows from OddRowsPositionX, matching the parity dispatch above.
		if (( (i & 1) == 1)) {
			tempCenterX = totalRadio
					* (GameLevelData.EvenRowsPositionX[j]
					+ 22.5F - currentBubbleCenterX)
					+ currentBubbleCenterX;
			// Slot y is 800 - heightToTop - 22.5 - i × 38.97, and 38.97 is 45 × 0.866. With
			// heightToTop 0, row 2 sits at 699.56. A bubble at 708.56 with totalRadio 0.27 moves
			// to 708.56 - 2.43 = 706.13.
			tempCenterY = totalRadio
					* (800.0F
					- worldMap.GetHeightToTop() - 22.5F
					- i
					* 38.97F - currentBubbleCenterY)
					+ currentBubbleCenterY;
		} else {
			tempCenterX = totalRadio
					* (GameLevelData.OddRowsPositionX[j]
					+ 22.5F - currentBubbleCenterX)
					+ currentBubbleCenterX;
			tempCenterY = totalRadio
					* (800.0F
					- worldMap.GetHeightToTop() - 22.5F
					- i
					* 38.97F - currentBubbleCenterY)
					+ currentBubbleCenterY;
		}

		// 最后一帧直接放回网格中的原位置
		if (currentFrame == 12) {
			// On frame 12 the interpolated value is discarded and the exact slot is used, so no
			// leftover offset remains after the animation.
			if (( (i & 1) == 1)) {
				tempCenterX = GameLevelData.EvenRowsPositionX[j]
						+ 22.5F;
				tempCenterY = 800.0F
						- worldMap.GetHeightToTop() - 22.5F
						- i
						* 38.97F;
			} else {
				tempCenterX = GameLevelData.OddRowsPositionX[j]
						+ 22.5F;
				tempCenterY = 800.0F
						- worldMap.GetHeightToTop() - 22.5F
						- i
						* 38.97F;
			}

		}

		// Writes to the grid cell at (i, j), which RecoverAllTransferBubbles takes from a listed
		// bubble's own stored cell.
		worldMap.GetBubbleMap()[i][j].SetCenterXY(tempCenterX, tempCenterY);
	}

	/**
	 * 获取当前小球周围的小球并设置其偏移级数
	 * <p/>
	 * <br>
	 *
	 * @param i
	 *            <br>
	 *            当前小球i
	 * @param j
	 *            <br>
	 *            当前小球j
	 * */
	public void GetCurrentBubbleNeighborsAndSetLevel(WorldMap worldMap,int i, int j,
													 int level) {
		// Expansion step of the ripple walk. It appends each of the six neighbours of (i, j) that
		// exists, still has level 0, and either has a color other than -1 or is flagged
		// isWantToShake, giving it level + 1. The level-0 test keeps any bubble from being listed
		// twice within one ripple.
		if (worldMap != null && worldMap.GetBubbleMap() != null
				&& GameScreen.BubbleObjectTwoLevelNeighborsList != null) {
			// Odd rows use j and j+1 for the diagonal cells above and below; even rows use j-1 and
			// j.
			if (( (i & 1) == 1)) {
				// For odd i, i-1 is at least 0. The upper pair is considered only when (i-1, j) is
				// occupied.
				if ((i - 1) >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows()
						&& worldMap.GetBubbleMap()[i - 1][j] != null) {
					// Top
					if (j >= 0 && j < 10
							&& worldMap.GetBubbleMap()[i - 1][j] != null &&
							worldMap.GetBubbleMap()[i - 1][j].GetBubbleOffsetLevel() == 0
							&& (worldMap.GetBubbleMap()[i - 1][j].color != -1 || worldMap.GetBubbleMap()[i - 1][j].isWantToShake) ) {
						worldMap.GetBubbleMap()[i - 1][j]
								.SetBubbleOffsetLevel(level + 1);
						GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j]);
					}

					// Top-Right
					if ((j + 1) >= 0 && j + 1 < 10
							&& worldMap.GetBubbleMap()[i - 1][j + 1] != null
							&& worldMap.GetBubbleMap()[i - 1][j + 1] != null &&
							worldMap.GetBubbleMap()[i - 1][j + 1].GetBubbleOffsetLevel() == 0
							&& (worldMap.GetBubbleMap()[i - 1][j + 1].color != -1 || worldMap.GetBubbleMap()[i - 1][j + 1].isWantToShake) ) {
						worldMap.GetBubbleMap()[i - 1][j + 1]
								.SetBubbleOffsetLevel(level + 1);
						GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j + 1]);
					}
				}

				// Left
				if (i >= 0 && i < worldMap.GetCurrentMapMaxRows()
						&& (j - 1) >= 0 && (j - 1) < 10
						&& worldMap.GetBubbleMap()[i][j - 1] != null &&
						worldMap.GetBubbleMap()[i][j - 1].GetBubbleOffsetLevel() == 0
						&& (worldMap.GetBubbleMap()[i][j - 1].color != -1 || worldMap.GetBubbleMap()[i][j - 1].isWantToShake) ) {
					worldMap.GetBubbleMap()[i][j - 1]
							.SetBubbleOffsetLevel(level + 1);
					GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				}

				// Right
				if (i >= 0 && i < worldMap.GetCurrentMapMaxRows() && (j + 1) >= 0
						&& (j + 1) < 9
						&& worldMap.GetBubbleMap()[i][j + 1] != null &&
						worldMap.GetBubbleMap()[i][j + 1].GetBubbleOffsetLevel() == 0
						&& (worldMap.GetBubbleMap()[i][j + 1].color != -1 || worldMap.GetBubbleMap()[i][j + 1].isWantToShake) ) {
					worldMap.GetBubbleMap()[i][j + 1]
							.SetBubbleOffsetLevel(level + 1);
					GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				}

				// The lower pair is considered only when row i+1 exists in the current map.
				if ((i + 1) >= 0
						&& (i + 1) < worldMap.GetCurrentMapMaxRows()) {
					// Bottom-Left
					if (j >= 0 && j < 10
							&& worldMap.GetBubbleMap()[i + 1][j] != null &&
							worldMap.GetBubbleMap()[i + 1][j].GetBubbleOffsetLevel() == 0
							&& (worldMap.GetBubbleMap()[i + 1][j].color != -1 || worldMap.GetBubbleMap()[i + 1][j].isWantToShake) ) {
						worldMap.GetBubbleMap()[i + 1][j]
								.SetBubbleOffsetLevel(level + 1);
						GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j]);
					}

					// Bottom-Right
					if ((j + 1) >= 0 && j + 1 < 10
							&& worldMap.GetBubbleMap()[i + 1][j + 1] != null &&
							worldMap.GetBubbleMap()[i + 1][j + 1].GetBubbleOffsetLevel() == 0
							&& (worldMap.GetBubbleMap()[i + 1][j + 1].color != -1 || worldMap.GetBubbleMap()[i + 1][j + 1].isWantToShake) ) {
						worldMap.GetBubbleMap()[i + 1][j + 1]
								.SetBubbleOffsetLevel(level + 1);
						GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j + 1]);
					}
				}
			} else {
				// Top
				if (i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows()) {
					if (j >= 0 && j < worldMap.GetCurrentMapMaxRows()
							&& worldMap.GetBubbleMap()[i - 1][j] != null &&
							worldMap.GetBubbleMap()[i - 1][j].GetBubbleOffsetLevel() == 0
							&& (worldMap.GetBubbleMap()[i - 1][j].color != -1 || worldMap.GetBubbleMap()[i - 1][j].isWantToShake)) {
						worldMap.GetBubbleMap()[i - 1][j]
								.SetBubbleOffsetLevel(level + 1);
						GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j]);
					}

					if (j - 1 >= 0 && j - 1 < 10 &&
							worldMap.GetBubbleMap()[i - 1][j - 1] != null && worldMap.GetBubbleMap()[i - 1][j - 1] != null
							&& worldMap.GetBubbleMap()[i - 1][j - 1].GetBubbleOffsetLevel() == 0
							&& (worldMap.GetBubbleMap()[i - 1][j - 1].color != -1 || worldMap.GetBubbleMap()[i - 1][j - 1].isWantToShake)) {
						worldMap.GetBubbleMap()[i - 1][j - 1]
								.SetBubbleOffsetLevel(level + 1);
						GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i - 1][j - 1]);
					}
				}

				// Left
				if (i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j - 1 >= 0
						&& j - 1 < 10
						&& worldMap.GetBubbleMap()[i][j - 1] != null &&
						worldMap.GetBubbleMap()[i][j - 1].GetBubbleOffsetLevel() == 0
						&& (worldMap.GetBubbleMap()[i][j - 1].color != -1 || worldMap.GetBubbleMap()[i][j - 1].isWantToShake)) {
					worldMap.GetBubbleMap()[i][j - 1]
							.SetBubbleOffsetLevel(level + 1);
					GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i][j - 1]);
				}

				// Right
				if (i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j + 1 >= 0
						&& j + 1 < 10
						&& worldMap.GetBubbleMap()[i][j + 1] != null &&
						worldMap.GetBubbleMap()[i][j + 1].GetBubbleOffsetLevel() == 0
						&& (worldMap.GetBubbleMap()[i][j + 1].color != -1 || worldMap.GetBubbleMap()[i][j + 1].isWantToShake ) ) {
					worldMap.GetBubbleMap()[i][j + 1]
							.SetBubbleOffsetLevel(level + 1);
					GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i][j + 1]);
				}

				if (i + 1 >= 0
						&& i + 1 < worldMap.GetCurrentMapMaxRows()) {
					// Bottom-Right
					if (j >= 0 && j < 10
							&& worldMap.GetBubbleMap()[i + 1][j] != null &&
							worldMap.GetBubbleMap()[i + 1][j].GetBubbleOffsetLevel() == 0
							&& (worldMap.GetBubbleMap()[i + 1][j].color != -1 || worldMap.GetBubbleMap()[i + 1][j].isWantToShake) ) {
						worldMap.GetBubbleMap()[i + 1][j]
								.SetBubbleOffsetLevel(level + 1);
						GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j]);
					}

					// Bottom-Left
					if (j - 1 >= 0 && j - 1 < 10
							&& worldMap.GetBubbleMap()[i + 1][j - 1] != null &&
							worldMap.GetBubbleMap()[i + 1][j - 1].GetBubbleOffsetLevel() == 0
							&& (worldMap.GetBubbleMap()[i + 1][j - 1].color != -1 || worldMap.GetBubbleMap()[i + 1][j - 1].isWantToShake) ) {
						worldMap.GetBubbleMap()[i + 1][j - 1]
								.SetBubbleOffsetLevel(level + 1);
						GameScreen.BubbleObjectTwoLevelNeighborsList.addElement(worldMap.GetBubbleMap()[i + 1][j - 1]);
					}
				}

			}
		}
	}


	/**
	 * Step of the connectivity scan. It appends to worldMap.fallingBubblesDeque each of the six
	 * neighbours of (i, j) that exists, has a color other than -1 and is not yet checked, marking
	 * isFallingChecked so each enters the deque once. Calling it again on deque entries spreads
	 * the scan over a connected group. Nothing here clears isFallingChecked, so it must be false
	 * on the cells before a new scan.
	 */
	public void GetCurrentBubbleNeighborsAndSetIsFalling(WorldMap worldMap,int i, int j) {
		if (worldMap != null  && worldMap.fallingBubblesDeque != null) {
			// Neighbour cells follow the same parity pattern as the ripple expansion.
			if (( (i & 1) == 1)) {
				if (i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows()) {
					// Top
					if (j >= 0 && j < 10
							&& worldMap.GetBubbleMap()[i - 1][j] != null
							&& worldMap.GetBubbleMap()[i - 1][j].color != -1
							&& !worldMap.GetBubbleMap()[i - 1][j].isFallingChecked) {
						worldMap.GetBubbleMap()[i - 1][j].isFallingChecked = true;
						worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i - 1][j]);
					}

					if (j + 1 >= 0 && j + 1 < 10
							&& worldMap.GetBubbleMap()[i - 1][j + 1] != null
							&& worldMap.GetBubbleMap()[i - 1][j + 1] != null
							&& worldMap.GetBubbleMap()[i - 1][j + 1].color != -1
							&& !worldMap.GetBubbleMap()[i - 1][j + 1].isFallingChecked) {
						worldMap.GetBubbleMap()[i - 1][j + 1].isFallingChecked = true;
						worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i - 1][j + 1]);
					}

				}

				if (i >= 0 && i < worldMap.GetCurrentMapMaxRows()
						&& j - 1 >= 0 && j - 1 < 10
						&& worldMap.GetBubbleMap()[i][j - 1] != null
						&& worldMap.GetBubbleMap()[i][j - 1].color != -1
						&& !worldMap.GetBubbleMap()[i][j - 1].isFallingChecked) {
					worldMap.GetBubbleMap()[i][j - 1].isFallingChecked = true;
					worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i][j - 1]);
				}

				if (i >= 0 && i < worldMap.GetCurrentMapMaxRows()
						&& j + 1 >= 0 && j + 1 < 9
						&& worldMap.GetBubbleMap()[i][j + 1] != null
						&& worldMap.GetBubbleMap()[i][j + 1].color != -1
						&& !worldMap.GetBubbleMap()[i][j + 1].isFallingChecked) {
					worldMap.GetBubbleMap()[i][j + 1].isFallingChecked = true;
					worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i][j + 1]);
				}

				if ((i + 1) >= 0
						&& (i + 1) < worldMap.GetCurrentMapMaxRows()) {
					if (j >= 0 && j < worldMap.GetCurrentMapMaxRows()
							&& worldMap.GetBubbleMap()[i + 1][j] != null
							&& worldMap.GetBubbleMap()[i + 1][j].color != -1
							&& !worldMap.GetBubbleMap()[i + 1][j].isFallingChecked) {
						worldMap.GetBubbleMap()[i + 1][j].isFallingChecked = true;
						worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i + 1][j]);
					}


					if ((j + 1) >= 0
							&& (j + 1) < 10
							&& worldMap.GetBubbleMap()[i + 1][j + 1] != null
							&& worldMap.GetBubbleMap()[i + 1][j + 1].color != -1
							&& !worldMap.GetBubbleMap()[i + 1][j + 1].isFallingChecked) {
						worldMap.GetBubbleMap()[i + 1][j + 1].isFallingChecked = true;
						worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i + 1][j + 1]);
					}


				}
			} else {
				if (i - 1 >= 0 && i - 1 < worldMap.GetCurrentMapMaxRows()) {
					// Top
					if (j >= 0 && j < 10
							&& worldMap.GetBubbleMap()[i - 1][j] != null && worldMap.GetBubbleMap()[i - 1][j].color != -1
							&& !worldMap.GetBubbleMap()[i - 1][j].isFallingChecked) {
						worldMap.GetBubbleMap()[i - 1][j].isFallingChecked = true;
						worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i - 1][j]);
					}

					// Top-Left
					if ((j - 1) >= 0 && j - 1 < 10
							&& worldMap.GetBubbleMap()[i - 1][j - 1] != null
							&& worldMap.GetBubbleMap()[i - 1][j - 1].color != -1
							&& !worldMap.GetBubbleMap()[i - 1][j - 1].isFallingChecked) {
						worldMap.GetBubbleMap()[i - 1][j - 1].isFallingChecked = true;
						worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i - 1][j - 1]);
					}

				}

				// Left
				if (i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j - 1 >= 0
						&& j - 1 < 10
						&& worldMap.GetBubbleMap()[i][j - 1] != null && worldMap.GetBubbleMap()[i][j - 1].color != -1
						&& !worldMap.GetBubbleMap()[i][j - 1].isFallingChecked) {
					worldMap.GetBubbleMap()[i][j - 1].isFallingChecked = true;
					worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i][j - 1]);
				}

				// Right
				if (i >= 0 && i < worldMap.GetCurrentMapMaxRows() && j + 1 >= 0
						&& j + 1 < 10
						&& worldMap.GetBubbleMap()[i][j + 1] != null && worldMap.GetBubbleMap()[i][j + 1].color != -1
						&& !worldMap.GetBubbleMap()[i][j + 1].isFallingChecked) {
					worldMap.GetBubbleMap()[i][j + 1].isFallingChecked = true;
					worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i][j + 1]);
				}

				if (i + 1 >= 0
						&& i + 1 < worldMap.GetCurrentMapMaxRows()) {
					// Bottom-Right
					if (j >= 0 && j < worldMap.GetCurrentMapMaxRows()
							&& worldMap.GetBubbleMap()[i + 1][j] != null
							&& worldMap.GetBubbleMap()[i + 1][j].color != -1
							&& !worldMap.GetBubbleMap()[i + 1][j].isFallingChecked) {
						worldMap.GetBubbleMap()[i + 1][j].isFallingChecked = true;
						worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i + 1][j]);
					}

					// Bottom-Left
					if (j - 1 >= 0 && j - 1 < 10
							&& worldMap.GetBubbleMap()[i + 1][j - 1] != null
							&& worldMap.GetBubbleMap()[i + 1][j - 1].color != -1
							&& !worldMap.GetBubbleMap()[i + 1][j - 1].isFallingChecked) {
						worldMap.GetBubbleMap()[i + 1][j - 1].isFallingChecked = true;
						worldMap.fallingBubblesDeque.add(worldMap.GetBubbleMap()[i + 1][j - 1]);
					}

				}

			}
		}

	}

	/**
	 * 更新掉落的坐标
	 * <p/>
	 * <br>
	 */
	public void UpdateFallingPosition(float deltaTime){
		// deltaTime is in seconds and the counter in milliseconds. The cast truncates, so at
		// deltaTime 0.0166 the counter moves from 100 to 116, not 116.6.
		this.beforeFallingUsedTime = (long)(this.beforeFallingUsedTime + 1000.0f * deltaTime);
		// Until the counter reaches fallingBeginTime the bubble stays where it is, so different
		// fallingBeginTime values make bubbles start falling at different times.
		if(this.beforeFallingUsedTime >= this.fallingBeginTime) {

			// Horizontal speed is scaled by 38, so speedX 2 at deltaTime 0.02 moves the bubble
			// 1.52 pixels.
			newCenterPositionX = centerX + 38.0F * speedX * deltaTime;
			// Vertical motion uses a constant downward acceleration of 1000 pixels per second
			// squared. The displacement is speedY × dt - 500 × dt², and speedY then drops by 1000
			// × dt. Starting at rest with dt 0.02, y falls 0.2 pixels and speedY becomes -20.
			newCenterPositionY = centerY + (speedY * deltaTime -

					500.0F
							* deltaTime
							* deltaTime);
			speedY = speedY - 1000.0F * deltaTime;
			// The left wall is at OddRowsPositionX[0]. A bubble whose left edge crosses it has
			// speedX reversed and is clamped so its edge touches the wall.
			if (newCenterPositionX - 22.5F < GameLevelData.OddRowsPositionX[0]) {
				speedX = -speedX;
				newCenterPositionX = GameLevelData.OddRowsPositionX[0] + 22.5F;
			}

			// The right wall mirrors the left one across a 480-pixel width: with a wall offset of
			// w, the center is clamped to 480 - w - 22.5.
			if (newCenterPositionX + 22.5F > 480.0F - GameLevelData.OddRowsPositionX[0]) {
				speedX = -speedX;
				newCenterPositionX = 480.0F - GameLevelData.OddRowsPositionX[0] - 22.5F;
			}

			// Writes the new center to this object only; the grid cell is not updated here.
			SetCenterXY(newCenterPositionX, newCenterPositionY);

		}
	}

	/**
	 * 检查当前Bubble的Y坐标是否低于安全区域
	 * <p/>
	 * <br>
	 * @return boolean <br>
	 */
	public boolean CheckIsLowerThanSecurity(){
		boolean isLowerThanSecurity;
		// The bottom edge lies below 60 when centerY is under 82.5, so a bubble at centerY 80
		// returns true and one at 90 returns false.
		if((this.centerY - 22.5F)< 60.0F){
			isLowerThanSecurity = true;
		}else{
			isLowerThanSecurity = false;
		}
		return isLowerThanSecurity;
	}


}
