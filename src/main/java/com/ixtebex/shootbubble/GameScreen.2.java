package com.ixtebex.shootbubble;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixtebex.shootbubble.objects.BubbleBackground;
import com.ixtebex.shootbubble.objects.BubbleObject;
import com.ixtebex.shootbubble.objects.Fence;
import com.ixtebex.shootbubble.objects.LauncherBubbleObject;
import com.ixtebex.shootbubble.objects.LauncherLineObject;
import com.ixtebex.shootbubble.objects.Leaf;
import com.ixtebex.shootbubble.objects.SecurityLine;
import com.ixtebex.shootbubble.objects.StarsLine;
import com.ixtebex.shootbubble.particular.StarsParticular;
import com.ixtebex.shootbubble.scene.WorldMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Game screen and input handler in one. modelStyle picks which of two WorldMap instances is
 * active: 0 uses worldMap, 1 uses arcadeWorldMap.
 */
public class GameScreen extends InputAdapter implements Screen{
	
	private int modelStyle;
	/**
	 * Static, so the count, the deques and the colour maps are shared by every GameScreen and
	 * replaced each time they are rebuilt.
	 */
	public static int totalBubbleCount = 0;
	private WorldMap worldMap;
	private WorldMap arcadeWorldMap;
	private int passIndex = 1;
	private int sceneIndex = 0;
	public static Vector<StarsParticular> starsCompleteDeque;
	public static Vector<BubbleObject> lightingBubbleDeque;
	public static Vector<BubbleObject> bombBubbleDeque;
	public static Vector<BubbleObject> fireBubbleDeque;
	public static Vector<BubbleObject> explosionBubbleDeque;
	private int currentLauncherBubbleIndex;
	public static int currentDownBubbleIndex;
	
	public static Map<Integer,TextureRegion> bubbleColorToTextureRegionMap;
	public static Map<Integer,TextureRegion> launcherPointColorToTextureRegionMap;
	
	private TextureRegion[] bubbleTextureRegion;
	private TextureRegion[] lightingTextureRegion;
	private TextureRegion lightingSmallParticularTextureRegion;
	
	private TextureRegion[] fireInParticularTextureRegion;
	private TextureRegion[] fireOutParticularTextureRegion;
	private TextureRegion[] bombTextureRegion;
	private TextureRegion topStarsTextureRegion;
	private TextureRegion topLeafTextureRegion;
	private TextureRegion bottomLeftLeafTextureRegion;
	private TextureRegion bottomRightLeafTextureRegion;
	private TextureRegion backgroundTextureRegion;
	private TextureRegion backgroundLeftFenceTextureRegion;
	private TextureRegion backgroundRightFenceTextureRegion;
	private TextureRegion readyGoTextureRegion;
	private TextureRegion blackTextureRegion;
	private TextureRegion[] pointTextureRegion;
	private TextureRegion shopUseUseBackgroundTextureRegion;
	private TextureRegion shopUseUseButtonTextureRegion;
	private TextureRegion shopBuyBackgroundTextureRegion;
	private TextureRegion shopBuyCancelButtonTextureRegion;
	
	private StarsLine starsLine;
	private SecurityLine securityLine;
	private Leaf topLeaf;
	private Leaf bottomLeftLeaf;
	private Leaf bottomRightLeaf;
	private Fence leftFence;
	private Fence rightFence;
	private BubbleBackground bubbleBackground;
	private LauncherBubbleObject launcherBubbleObject;
	private LauncherBubbleObject nextLauncherBubbleObject;
	private LauncherLineObject launcherLineObject;
	
	private PauseDialog pauseDialog;
	private AreYouSureDialog areYouSureDialog;
	private ShopDialog shopDialog;
	private HighScoresScreen highScoresDialog;
	private FailedDialog failedDialog;
	private VictoryDialog victoryDialog;
	private ReadyGoDialog readyGoDialog;
	
	private Rectangle cancelButtonRectangle;
	private Rectangle menuButtonRectangle;
	private Rectangle restartButtonRectangle;
	private Rectangle resumeButtonRectangle;
	private Rectangle areYouSureButtonRectangle;
	private Rectangle areYouSureRectangle;
	private Rectangle sureRectangle;
	private Rectangle highScoresCancelButtonRectangle;
	private Rectangle failedMenuButtonRectangle;
	private Rectangle failedTryAgainButtonRectangle;
	private Rectangle leaderBoardButtonRectangle;
	private Rectangle victoryMenuButtonRectangle;
	private Rectangle victoryReplayButtonRectangle;
	private Rectangle victoryNextButtonRectangle;
	
	private OrthographicCamera camera;
	
	/**
	 * Null checks let this run before the leaves exist; leaves not yet created are skipped.
	 */
	public void SetLeafTextureRegion(){
		if(topLeaf!=null){
			topLeaf.SetTextureRegion(topLeafTextureRegion);
		}
		
		if(bottomLeftLeaf!=null){
			bottomLeftLeaf.SetTextureRegion(bottomLeftLeafTextureRegion);;
		}
		
		if(bottomRightLeaf!=null){
			bottomRightLeaf.SetTextureRegion(bottomRightLeafTextureRegion);;
		}
	}
	
	public void SetBubbleBackgroundTextureRegion(){
		if(bubbleBackground!=null){
			bubbleBackground.SetTextureRegion(backgroundTextureRegion);
		}
	}
	
	/**
	 * Only the map of the current modelStyle is updated; with any other modelStyle value nothing
	 * changes.
	 */
	public void SetWorldMapTextureRegion(){
		if(modelStyle==0){
			if(worldMap!=null){
				worldMap.SetSpecialBubbleTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion, fireInParticularTextureRegion, fireOutParticularTextureRegion);
			}
		}else if(modelStyle==1){
			if(arcadeWorldMap!=null){
				arcadeWorldMap.SetSpecialBubbleTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion, fireInParticularTextureRegion, fireOutParticularTextureRegion);
			}
		}
		
	}
	
	public void SetFenceTextureRegion(){
		if(leftFence!=null){
			leftFence.SetTextureRegion(backgroundLeftFenceTextureRegion);
		}
		
		if(rightFence!=null){
			rightFence.SetTextureRegion(backgroundRightFenceTextureRegion);
		}
	}
	
	public void SetMapTextureRegion(){
		// A short or missing array makes the put throw, so the map keeps only the keys added
		// before the failing index and the exception is swallowed.
		try{
			bubbleColorToTextureRegionMap = new HashMap<Integer,TextureRegion>();
			// Key -1 is present with a null value, so containsKey(-1) is true while get(-1)
			// returns null.
			bubbleColorToTextureRegionMap.put(new Integer(-1), null);
			bubbleColorToTextureRegionMap.put(new Integer(0),bubbleTextureRegion[0]);
			bubbleColorToTextureRegionMap.put(new Integer(1),bubbleTextureRegion[1]);
			bubbleColorToTextureRegionMap.put(new Integer(2),bubbleTextureRegion[2]);
			bubbleColorToTextureRegionMap.put(new Integer(3),bubbleTextureRegion[3]);
			bubbleColorToTextureRegionMap.put(new Integer(4),bubbleTextureRegion[4]);
			bubbleColorToTextureRegionMap.put(new Integer(5),bubbleTextureRegion[5]);
			bubbleColorToTextureRegionMap.put(new Integer(6),bubbleTextureRegion[6]);
			bubbleColorToTextureRegionMap.put(new Integer(7),bubbleTextureRegion[7]);
			bubbleColorToTextureRegionMap.put(new Integer(8),bubbleTextureRegion[8]);
			bubbleColorToTextureRegionMap.put(new Integer(9),bubbleTextureRegion[9]);
			bubbleColorToTextureRegionMap.put(new Integer(10),bubbleTextureRegion[10]);
			bubbleColorToTextureRegionMap.put(new Integer(11),bubbleTextureRegion[11]);
			bubbleColorToTextureRegionMap.put(new Integer(12),bubbleTextureRegion[12]);
			bubbleColorToTextureRegionMap.put(new Integer(13),bubbleTextureRegion[13]);
			bubbleColorToTextureRegionMap.put(new Integer(14),bubbleTextureRegion[14]);
			bubbleColorToTextureRegionMap.put(new Integer(15),bubbleTextureRegion[15]);
			bubbleColorToTextureRegionMap.put(new Integer(16),bubbleTextureRegion[16]);
			bubbleColorToTextureRegionMap.put(new Integer(17),bubbleTextureRegion[17]);
		}catch(Exception e){
			
		}
	
		try{
			launcherPointColorToTextureRegionMap = new HashMap<Integer,TextureRegion>();
			launcherPointColorToTextureRegionMap.put(new Integer(0), pointTextureRegion[0]);
			launcherPointColorToTextureRegionMap.put(new Integer(1), pointTextureRegion[1]);
			launcherPointColorToTextureRegionMap.put(new Integer(2), pointTextureRegion[2]);
			launcherPointColorToTextureRegionMap.put(new Integer(3), pointTextureRegion[3]);
			launcherPointColorToTextureRegionMap.put(new Integer(4), pointTextureRegion[4]);
			launcherPointColorToTextureRegionMap.put(new Integer(5), pointTextureRegion[5]);
			launcherPointColorToTextureRegionMap.put(new Integer(6), pointTextureRegion[6]);
			// Colour 13 takes the eighth point region; keys 7 to 12 are absent, so get on them
			// returns null.
			launcherPointColorToTextureRegionMap.put(new Integer(13), pointTextureRegion[7]);
		}catch(Exception e){
			
		}
		
	}
	
	/**
	 * Stores the indexes and status before the mode-specific resets. The two modes run the same
	 * resets in a different order.
	 */
	public void InitBubbleWorldData(int sceneIndex,int passIndex,int gameStatus){
		SetSceneAndPassIndex(sceneIndex,passIndex);
		SetGameStatus(gameStatus);
		// Mode 0 builds worldMap and mode 1 builds arcadeWorldMap; any other value builds neither
		// map. CreateLauncherBubbleObject then reads one of them.
		if(modelStyle==0){
			ReInitAllBubbleParameters();
			ReInitAllDialog();
			ReInitDragon();
			ReInitGamsScreenParameter(sceneIndex,passIndex);
			CreateWorldMapData(sceneIndex,passIndex);
		}else if(modelStyle==1){
			ReInitAllBubbleParameters();
			ReInitGamsScreenParameter(sceneIndex,passIndex);
			ReInitAllDialog();
			ReInitDragon();
			CreateArcadeWorldMapData(passIndex);
		}
		CreateLauncherBubbleObject();
		// This runs in every mode, so once worldMap exists its count replaces the one set by
		// CreateArcadeWorldMapData.
		if(worldMap!=null){
			totalBubbleCount = worldMap.GetBubbleCount();
		}
	}
	
	/**
	 * The map is built once and then reset in place for every later level. worldMap is limited to
	 * 16 rows and arcadeWorldMap to 32.
	 */
	public void CreateWorldMapData(int area,int pass){
		if(worldMap==null){
			worldMap = new WorldMap(0);
			worldMap.InitWorldMap();
			worldMap.SetCurrentMapMaxRows(16);
			worldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
			worldMap.InitWorldMap(area,pass);
		}else{
			worldMap.InitWorldMap();
			worldMap.SetCurrentMapMaxRows(16);
			worldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
			worldMap.InitWorldMap(area,pass);
		}
		
	}
	
	/**
	 * Unlike the other path, this sets totalBubbleCount itself, and it binds textures before the
	 * row limit.
	 */
	public void CreateArcadeWorldMapData(int arcadeIndex){
		if(arcadeWorldMap==null){
			arcadeWorldMap = new WorldMap(1);
			arcadeWorldMap.InitAcradeWorldMap();
			arcadeWorldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
			arcadeWorldMap.SetCurrentMapMaxRows(32);
			arcadeWorldMap.InitAcradeWorldMapBubble(arcadeIndex);
		}else{
			arcadeWorldMap.InitAcradeWorldMap();
			arcadeWorldMap.InitWorldMapTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion);
			arcadeWorldMap.SetCurrentMapMaxRows(32);
			arcadeWorldMap.InitAcradeWorldMapBubble(arcadeIndex);
		}
		totalBubbleCount = arcadeWorldMap.GetBubbleCount();
	}
	
	public void SetSceneAndPassIndex(int sceneIndex,int passIndex){
		this.sceneIndex = sceneIndex;
		this.passIndex = passIndex;
	}
	
	public void CreatePauseDialog(){
		pauseDialog = new PauseDialog(240f,410f,403,285);
		if(pauseDialog!=null){
			pauseDialog.SetCancelButtonRectangle(cancelButtonRectangle);
			pauseDialog.SetMenuButtonRectangle(menuButtonRectangle);
			pauseDialog.SetRestartButtonRectangle(restartButtonRectangle);
			pauseDialog.SetResumeButtonRectangle(resumeButtonRectangle);
		}
	}
	
	public void CreateAreYouSureDialog(){
		areYouSureDialog = new AreYouSureDialog(240f,410f,403,285);
		if(areYouSureDialog!=null){
			areYouSureDialog.SetCancelButtonRectangle(areYouSureButtonRectangle);
			areYouSureDialog.SetAreYouSureRectangle(areYouSureRectangle);;
			areYouSureDialog.SetSureButtonRectangle(sureRectangle);
		}
	}
	
	public void CreateShopDialog(){
		shopDialog = new ShopDialog();
		if(shopDialog!=null){
			shopDialog.SetTextureRegion(shopUseUseBackgroundTextureRegion, shopUseUseButtonTextureRegion, shopBuyBackgroundTextureRegion, shopBuyCancelButtonTextureRegion, blackTextureRegion);
		}
	}
	
	public void CreateHighScoresDialog(){
		highScoresDialog = new HighScoresScreen(240f,420f,401,602);
		if(highScoresDialog!=null){
			highScoresDialog.SetCancelButtonRectangle(highScoresCancelButtonRectangle);
		}
	}
	
	public void CreateFailedDialog(){
		failedDialog = new FailedDialog(240f,420f,436,585);
		if(failedDialog!=null){
			failedDialog.SetMenuButtonRectangle(failedMenuButtonRectangle);
			failedDialog.SetTryAgainButtonRectangle(failedTryAgainButtonRectangle);
			failedDialog.SetLeaderBoardRectangle(leaderBoardButtonRectangle);
		}
	}
	
	public void CreateVictoryDialog(){
		victoryDialog = new VictoryDialog(240f,410f,414,673);
		if(victoryDialog!=null){
			victoryDialog.SetMenuButtonRectangle(victoryMenuButtonRectangle);
			victoryDialog.SetReplayButtonRectangle(victoryReplayButtonRectangle);
			victoryDialog.SetNextButtonRectangle(victoryNextButtonRectangle);
		}
	}
	
	public void CreateReadyGoDialog(){
		readyGoDialog = new ReadyGoDialog();
		if(readyGoDialog!=null){
			readyGoDialog.SetReadyGoTextureRegion(readyGoTextureRegion);
		}
	}
	
	public void CreateBackground(){
		bubbleBackground = new BubbleBackground(backgroundTextureRegion);
	}
	
	/**
	 * Both fences are 15 wide. The right one starts at 465, so it ends at 480, the width of the
	 * top leaf.
	 */
	public void CreateLeftAndRightFence(){
		leftFence = new Fence(backgroundLeftFenceTextureRegion,0,0,15,158);
		rightFence = new Fence(backgroundRightFenceTextureRegion,465,0,15,158);
	}
	
	public void CreateTopAndBottomLeaf(){
		// The bottom-right leaf starts at 380 with width 100, so it also ends at 480.
		topLeaf = new Leaf(topLeafTextureRegion,0,680,480,120);
		bottomLeftLeaf = new Leaf(bottomLeftLeafTextureRegion,0,0,119,101);
		bottomRightLeaf = new Leaf(bottomRightLeafTextureRegion,380,0,100,79);
	}
	
	/**
	 * Reads worldMap, so it needs CreateWorldMapData to have run; otherwise worldMap is null and
	 * this throws.
	 */
	public void CreateStarsLine(){
		starsLine = new StarsLine(topStarsTextureRegion,11,worldMap.GetWorldMapHeight(),20,20);
	}
	
	/**
	 * Needs the active map already built, since both colours are drawn from it, and needs
	 * SetMapTextureRegion to have run first. A colour missing from the map leaves the old launcher
	 * object in place.
	 */
	public void CreateLauncherBubbleObject(){
		int colorFlag = -1;
		if(modelStyle==0){
			colorFlag = GetRandomColor(worldMap);
		}else if(modelStyle==1){
			colorFlag = GetRandomColor(arcadeWorldMap);
		}
		if(bubbleColorToTextureRegionMap.containsKey(colorFlag)){
			launcherBubbleObject = new LauncherBubbleObject(bubbleColorToTextureRegionMap.get(colorFlag),colorFlag,-1,-1,364.5f,59.5f);
			launcherBubbleObject.SetIsFixed(false);
		}
		
		if(modelStyle==0){
			colorFlag = GetRandomColor(worldMap);
		}else if(modelStyle==1){
			colorFlag = GetRandomColor(arcadeWorldMap);
		}
		if(bubbleColorToTextureRegionMap.containsKey(colorFlag)){
			nextLauncherBubbleObject = new LauncherBubbleObject(bubbleColorToTextureRegionMap.get(colorFlag),colorFlag,-1,-1,364.5f,59.5f);
			nextLauncherBubbleObject.SetIsFixed(false);
			// The launcher indexes reset only when the next bubble is created, not when only the
			// current one is.
			currentLauncherBubbleIndex = 0;
			currentDownBubbleIndex = 0;
		}
	}
	
	public void CreateLauncherLineObject(){
		launcherLineObject = new LauncherLineObject(camera,0);
	}
	
	/**
	 * Replaces the shared static deques, dropping anything still queued in the old ones.
	 */
	public void CreateAllBubbleDeque(){
		starsCompleteDeque = new Vector<StarsParticular>();
		lightingBubbleDeque = new Vector<BubbleObject>();
		bombBubbleDeque = new Vector<BubbleObject>();
		fireBubbleDeque = new Vector<BubbleObject>();
		explosionBubbleDeque = new Vector<BubbleObject>();
	}
	
	public void CreateSecurityLine(){
		securityLine = new SecurityLine(0,168);
	}
	
	/**
	 * Only scenes 0 to 2 load a pack; any other sceneIndex loads nothing.
	 */
	public void LoadTextures(){
		switch(sceneIndex){
		case 0:{
			LoadTexturePack(0);
			break;
		}
		case 1:{
			LoadTexturePack(1);
			break;
		}
		case 2:{
			LoadTexturePack(2);
			break;
		}
		}
	}

}
