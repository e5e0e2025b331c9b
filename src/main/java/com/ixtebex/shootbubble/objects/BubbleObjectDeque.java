/*
 * Keeps one static pool of reusable bubble objects for each bubble kind, so the game can hand
 * bubbles out and take them back instead of building new ones each time. Each kind is tied to an
 * integer color code: -1 for the plain kind and 7 to 17 for the special kinds. Each kind gets its
 * texture from GameScreen.bubbleColorToTextureRegionMap under that code. InitBubbleObjectDeque
 * fills the pools. AllocAllBubbleObject picks a pool by color and takes from its head, while
 * RecoveryAllBubbleObject picks a pool by runtime type, resets the object and appends it to the
 * tail, so pooled objects are reused first-in, first-out. ReInitAllBubbleObject resets whatever is
 * still sitting in the pools.
 */
package com.ixtebex.shootbubble.objects;

import com.ixtebex.shootbubble.GameScreen;

import java.util.LinkedList;

/**
 * Every member is static, so the pools are shared by the whole program and the class is used
 * without creating an instance.
 */
public class BubbleObjectDeque {

    /**
     * Builds all twelve pools afresh and drops any objects pooled before. The eleven special kinds
     * read the texture map while they are being created, so the map must already hold keys 7 to 17
     * when this runs for those pools to get real objects. The plain pool does not touch the map
     * here.
     */
    public static void InitBubbleObjectDeque(){
        InitNormalBubbleObjectDeque();//初始化一般气泡对象队列
        InitIceBubbleObjectDeque();//初始化冰冻属性气泡对象队列
        InitWaterBubbleObjectDeque();//初始化水属性气泡对象队列
        InitIronBubbleObjectDeque();//初始化铁属性气泡对象队列
        InitWoodBubbleObjectDeque();//初始化木属性气泡对象队列
        InitDyeingBubbleObjectDeque();//初始化染色属性气泡对象队列
        InitExpansionBubbleObjectDeque();//初始化扩充属性气泡对象队列
        InitBombBubbleObjectDeque();//初始化炸弹属性气泡对象队列
        InitLightingBubbleObjectDeque();//初始化闪电属性气泡对象队列
        InitFireBubbleObjectDeque();//初始化火焰属性气泡对象队列
        InitUpBubbleObjectDeque();//初始化向上属性气泡对象队列
        InitDownBubbleObjectDeque();//初始化向下属性气泡对象队列
    }

    //一般气泡对象、无属性
    public static LinkedList<BubbleObject> normalBubbleObjectList = null;
    /**
     * Pre-builds 400 plain bubbles with no texture and color -1. A texture is only attached when a
     * bubble comes back through RecoveryNormalObject or is reset by ReInitAllBubbleObject.
     */
    public static void InitNormalBubbleObjectDeque(){
        normalBubbleObjectList = new LinkedList<BubbleObject>();
        if(normalBubbleObjectList != null){
            for (int i=0;i<400;i++){
                BubbleObject normalBubbleObject = new BubbleObject(null, -1);
                normalBubbleObjectList.addLast(normalBubbleObject);
            }
        }
    }

    /**
     * Takes the longest-idle plain bubble from the head of the list. Because the fallback below
     * uses the constructor directly and this pool only ever receives constructed objects, this
     * method never returns null.
     */
    public static BubbleObject AllocNormalBubble(){
        BubbleObject bubbleObject = null;
        if(normalBubbleObjectList != null && normalBubbleObjectList.size() > 0){
            bubbleObject = normalBubbleObjectList.removeFirst();
        }else{
            // Reached when the pool is empty or not built, so demand beyond the pool size still
            // succeeds. Once such a bubble is recovered it joins the queue, letting the pool grow
            // past 400; for example, with 401 bubbles out, the 401st is new and the pool holds 401
            // after all come back.
            bubbleObject =  new BubbleObject(null,-1);
        }
        return bubbleObject;
    }

    /**
     * Resets a plain bubble to color -1, using the map's -1 texture when present and no texture
     * otherwise, then appends it at the tail. If the pool has not been built, the object is
     * neither reset nor kept. Recovering the same object twice queues it twice, so two later
     * allocations would hand out the same instance.
     */
    public static void RecoveryNormalObject(BubbleObject bubbleObject){
        if(normalBubbleObjectList != null){
            // The map is read without a null check, so it has to exist before any bubble is
            // recovered.
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(-1)){
                bubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(-1),-1);
            }else {
                bubbleObject.InitWithOutTexture(-1);
            }
            normalBubbleObjectList.addLast(bubbleObject);
        }
    }
    //一般气泡对象、无属性

    //冰冻属性气泡对象
    public static LinkedList<IceBubbleObject> iceBubbleObjectList = null;
    /**
     * Pre-builds 10 ice bubbles under code 7 through createIceBubbleObject, so each one gets the
     * texture the map holds at this moment.
     */
    public static void InitIceBubbleObjectDeque(){
        iceBubbleObjectList = new LinkedList<IceBubbleObject>();
        if(iceBubbleObjectList != null){
            for (int i=0;i<10;i++){
                IceBubbleObject iceBubbleObject = createIceBubbleObject();
                iceBubbleObjectList.addLast(iceBubbleObject);
            }
        }
    }
    /**
     * Returns a new ice bubble carrying the map's key-7 texture, or null when the map is missing
     * or lacks key 7. Unlike the plain kind, a special kind is never constructed without a texture
     * here.
     */
    public static IceBubbleObject createIceBubbleObject(){
        IceBubbleObject iceBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(7) == true) ){
            iceBubbleObject = new IceBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(7),7);
        }
        return iceBubbleObject;
    }

    /**
     * Takes from the head as the plain pool does, but an empty pool falls back to
     * createIceBubbleObject. So the result is null when the pool is empty and the map cannot
     * supply key 7, and callers need to check for null.
     */
    public static IceBubbleObject AllocIceBubbleObject(){
        IceBubbleObject iceBubbleObject = null;
        if(iceBubbleObjectList != null && iceBubbleObjectList.size() > 0){
            iceBubbleObject = iceBubbleObjectList.removeFirst();
        }else{
            iceBubbleObject = createIceBubbleObject();
        }
        return iceBubbleObject;
    }

    /**
     * Resets the bubble to code 7 and re-queues it at the tail. The no-texture branch keeps the
     * object usable when the map lacks key 7.
     */
    public static void RecoveryIceObject(IceBubbleObject iceBubbleObject){
        if(iceBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(7)){
                iceBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(7),7);
            }else {
                iceBubbleObject.InitWithOutTexture(7);
            }
            iceBubbleObjectList.addLast(iceBubbleObject);
        }
    }
    //冰冻属性气泡对象

    //水属性气泡对象
    public static LinkedList<WaterBubbleObject> waterBubbleObjectList = null;
    /**
     * Pre-builds 25 water bubbles under code 8, the only special pool larger than 10.
     */
    public static void InitWaterBubbleObjectDeque(){
        waterBubbleObjectList = new LinkedList<WaterBubbleObject>();
        if(waterBubbleObjectList != null){
            for (int i=0;i<25;i++){
                WaterBubbleObject waterBubbleObject = createWaterBubbleObject();
                waterBubbleObjectList.addLast(waterBubbleObject);
            }
        }
    }
    /**
     * Builds one water bubble from the key-8 texture. It yields null if the map is absent or has
     * no key 8.
     */
    public static WaterBubbleObject createWaterBubbleObject(){
        WaterBubbleObject waterBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(8) == true) ){
            waterBubbleObject = new WaterBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(8),8);
        }
        return waterBubbleObject;
    }

    /**
     * Head-first take from the water pool. With 25 pre-built, the 26th call before any recovery
     * falls through to createWaterBubbleObject.
     */
    public static WaterBubbleObject AllocWaterBubbleObject(){
        WaterBubbleObject waterBubbleObject = null;
        if(waterBubbleObjectList != null && waterBubbleObjectList.size() > 0){
            waterBubbleObject = waterBubbleObjectList.removeFirst();
        }else{
            waterBubbleObject = createWaterBubbleObject();
        }
        return waterBubbleObject;
    }

    /**
     * Resets to code 8, with or without the key-8 texture, and appends at the tail so the next
     * water allocation gets the longest-idle bubble first.
     */
    public static void RecoveryWaterObject(WaterBubbleObject waterBubbleObject){
        if(waterBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(8)){
                waterBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(8),8);
            }else {
                waterBubbleObject.InitWithOutTexture(8);
            }
            waterBubbleObjectList.addLast(waterBubbleObject);
        }
    }
    //水属性气泡对象

    //铁属性气泡对象
    public static LinkedList<IronBubbleObject> ironBubbleObjectList = null;
    /**
     * Pre-builds 10 iron bubbles under code 10 using the map's current texture.
     */
    public static void InitIronBubbleObjectDeque(){
        ironBubbleObjectList = new LinkedList<IronBubbleObject>();
        if(ironBubbleObjectList != null){
            for (int i=0;i<10;i++){
                IronBubbleObject ironBubbleObject = createIronBubbleObject();
                ironBubbleObjectList.addLast(ironBubbleObject);
            }
        }
    }
    /**
     * Builds one iron bubble from the key-10 texture. It yields null if the map is absent or has
     * no key 10.
     */
    public static IronBubbleObject createIronBubbleObject(){
        IronBubbleObject ironBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(10) == true) ){
            ironBubbleObject = new IronBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(10),10);
        }
        return ironBubbleObject;
    }

    /**
     * Head-first take from the iron pool; once the pool is empty, the result depends on
     * createIronBubbleObject and can be null.
     */
    public static IronBubbleObject AllocIronBubbleObject(){
        IronBubbleObject ironBubbleObject = null;
        if(ironBubbleObjectList != null && ironBubbleObjectList.size() > 0){
            ironBubbleObject = ironBubbleObjectList.removeFirst();
        }else{
            ironBubbleObject = createIronBubbleObject();
        }
        return ironBubbleObject;
    }

    /**
     * Resets to code 10 and appends at the tail. If the pool list was never built, the object is
     * dropped without a reset.
     */
    public static void RecoveryIronObject(IronBubbleObject ironBubbleObject){
        if(ironBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(10)){
                ironBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(10),10);
            }else {
                ironBubbleObject.InitWithOutTexture(10);
            }
            ironBubbleObjectList.addLast(ironBubbleObject);
        }
    }

    //木属性气泡对象
    public static LinkedList<WoodBubbleObject> woodBubbleObjectList = null;
    /**
     * Pre-builds 10 wood bubbles under code 11.
     */
    public static void InitWoodBubbleObjectDeque(){
        woodBubbleObjectList = new LinkedList<WoodBubbleObject>();
        if(woodBubbleObjectList != null){
            for (int i=0;i<10;i++){
                WoodBubbleObject woodBubbleObject = createWoodBubbleObject();
                woodBubbleObjectList.addLast(woodBubbleObject);
            }
        }
    }
    /**
     * Builds one wood bubble from the key-11 texture. It yields null if the map is absent or has
     * no key 11.
     */
    public static WoodBubbleObject createWoodBubbleObject(){
        WoodBubbleObject woodBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(11) == true) ){
            woodBubbleObject = new WoodBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(11),11);
        }
        return woodBubbleObject;
    }

    /**
     * Head-first take from the wood pool, falling back to createWoodBubbleObject when the pool is
     * empty.
     */
    public static WoodBubbleObject AllocWoodBubbleObject(){
        WoodBubbleObject woodBubbleObject = null;
        if(woodBubbleObjectList != null && woodBubbleObjectList.size() > 0){
            woodBubbleObject = woodBubbleObjectList.removeFirst();
        }else{
            woodBubbleObject = createWoodBubbleObject();
        }
        return woodBubbleObject;
    }

    /**
     * Resets to code 11, with or without the key-11 texture, then re-queues at the tail.
     */
    public static void RecoveryWoodObject(WoodBubbleObject woodBubbleObject){
        if(woodBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(11)){
                woodBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(11),11);
            }else {
                woodBubbleObject.InitWithOutTexture(11);
            }
            woodBubbleObjectList.addLast(woodBubbleObject);
        }
    }
    //木属性气泡对象

    //染色属性气泡对象
    public static LinkedList<DyeingBubbleObject> dyeingBubbleObjectList = null;
    /**
     * Pre-builds 10 dyeing bubbles under code 12.
     */
    public static void InitDyeingBubbleObjectDeque(){
        dyeingBubbleObjectList = new LinkedList<DyeingBubbleObject>();
        if(dyeingBubbleObjectList != null){
            for (int i=0;i<10;i++){
                DyeingBubbleObject dyeingBubbleObject = createDyeingBubbleObject();
                dyeingBubbleObjectList.addLast(dyeingBubbleObject);
            }
        }
    }
    /**
     * Builds one dyeing bubble from the key-12 texture. It yields null if the map is absent or has
     * no key 12.
     */
    public static DyeingBubbleObject createDyeingBubbleObject(){
        DyeingBubbleObject dyeingBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(12) == true) ){
            dyeingBubbleObject = new DyeingBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(12),12);
        }
        return dyeingBubbleObject;
    }

    /**
     * Head-first take from the dyeing pool, falling back to createDyeingBubbleObject when the pool
     * is empty, which can give null.
     */
    public static DyeingBubbleObject AllocDyeingBubbleObject(){
        DyeingBubbleObject dyeingBubbleObject = null;
        if(dyeingBubbleObjectList != null && dyeingBubbleObjectList.size() > 0){
            dyeingBubbleObject = dyeingBubbleObjectList.removeFirst();
        }else{
            dyeingBubbleObject = createDyeingBubbleObject();
        }
        return dyeingBubbleObject;
    }

    /**
     * Resets to code 12 and appends at the tail, so the pool size grows by one for each recovery.
     */
    public static void RecoveryDyeingObject(DyeingBubbleObject dyedingBubbleObject){
        if(dyeingBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(12)){
                dyedingBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(12),12);
            }else {
                dyedingBubbleObject.InitWithOutTexture(12);
            }
            dyeingBubbleObjectList.addLast(dyedingBubbleObject);
        }
    }
    //染色属性气泡对象

    //扩充气泡对象
    public static LinkedList<ExpansionBubbleObject> expansionBubbleObjectList = null;
    /**
     * Pre-builds 10 expansion bubbles under code 15.
     */
    public static void InitExpansionBubbleObjectDeque(){
        expansionBubbleObjectList = new LinkedList<ExpansionBubbleObject>();
        if(expansionBubbleObjectList != null){
            for (int i=0;i<10;i++){
                ExpansionBubbleObject expansionBubbleObject = createExpansionBubbleObject();
                expansionBubbleObjectList.addLast(expansionBubbleObject);
            }
        }
    }

    /**
     * Builds one expansion bubble from the key-15 texture. It yields null if the map is absent or
     * has no key 15.
     */
    public static ExpansionBubbleObject createExpansionBubbleObject(){
        ExpansionBubbleObject expansionBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(15) == true) ){
            expansionBubbleObject = new ExpansionBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(15),15);
        }
        return expansionBubbleObject;
    }

    /**
     * Head-first take from the expansion pool, falling back to createExpansionBubbleObject when
     * the pool is empty.
     */
    public static ExpansionBubbleObject AllocExpansionBubbleObject(){
        ExpansionBubbleObject expansioBubbleObject = null;
        if(expansionBubbleObjectList != null && expansionBubbleObjectList.size() > 0){
            expansioBubbleObject = expansionBubbleObjectList.removeFirst();
        }else{
            expansioBubbleObject = createExpansionBubbleObject();
        }
        return expansioBubbleObject;
    }

    /**
     * Resets to code 15, with or without the key-15 texture, then re-queues at the tail.
     */
    public static void RecoveryExpansionObject(ExpansionBubbleObject expansionBubbleObject){
        if(expansionBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(15)){
                expansionBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(15),15);
            }else {
                expansionBubbleObject.InitWithOutTexture(15);
            }
            expansionBubbleObjectList.addLast(expansionBubbleObject);
        }
    }
    //扩充气泡对象

    //炸弹气泡对象
    public static LinkedList<BombBubbleObject> bombBubbleObjectList = null;
    /**
     * Pre-builds 10 bomb bubbles under code 14. The bomb code is 14 and the expansion code is 15,
     * even though the expansion pool is built first.
     */
    public static void InitBombBubbleObjectDeque(){
        bombBubbleObjectList = new LinkedList<BombBubbleObject>();
        if(bombBubbleObjectList != null){
            for (int i=0;i<10;i++){
                BombBubbleObject bombBubbleObject = createBombBubbleObject();
                bombBubbleObjectList.addLast(bombBubbleObject);
            }
        }
    }

    /**
     * Builds one bomb bubble from the key-14 texture. It yields null if the map is absent or has
     * no key 14.
     */
    public static BombBubbleObject createBombBubbleObject(){
        BombBubbleObject bombBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(14) == true) ){
            bombBubbleObject = new BombBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(14),14);
        }
        return bombBubbleObject;
    }

    /**
     * Head-first take from the bomb pool, falling back to createBombBubbleObject when the pool is
     * empty.
     */
    public static BombBubbleObject AllocBombBubbleObject(){
        BombBubbleObject bombBubbleObject = null;
        if(bombBubbleObjectList != null && bombBubbleObjectList.size() > 0){
            bombBubbleObject = bombBubbleObjectList.removeFirst();
        }else{
            bombBubbleObject = createBombBubbleObject();
        }
        return bombBubbleObject;
    }

    /**
     * Resets to code 14 and appends at the tail for later reuse.
     */
    public static void RecoveryBombObject(BombBubbleObject bombBubbleObject){
        if(bombBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(14)){
                bombBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(14),14);
            }else {
                bombBubbleObject.InitWithOutTexture(14);
            }
            bombBubbleObjectList.addLast(bombBubbleObject);
        }
    }
    //炸弹气泡对象

    //闪电属性气泡对象
    public static LinkedList<LightingBubbleObject> lightingBubbleObjectList = null;
    /**
     * Pre-builds 10 lighting bubbles under code 9.
     */
    public static void InitLightingBubbleObjectDeque(){
        lightingBubbleObjectList = new LinkedList<LightingBubbleObject>();
        if(lightingBubbleObjectList != null){
            for (int i=0;i<10;i++){
                LightingBubbleObject lightingBubbleObject = createLightingBubbleObject();
                lightingBubbleObjectList.addLast(lightingBubbleObject);
            }
        }
    }
    /**
     * Builds one lighting bubble from the key-9 texture. It yields null if the map is absent or
     * has no key 9.
     */
    public static LightingBubbleObject createLightingBubbleObject(){
        LightingBubbleObject lightingBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(9) == true) ){
            lightingBubbleObject = new LightingBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(9),9);
        }
        return lightingBubbleObject;
    }

    /**
     * Head-first take from the lighting pool, falling back to createLightingBubbleObject when the
     * pool is empty.
     */
    public static LightingBubbleObject AllocLightingBubbleObject(){
        LightingBubbleObject lightingBubbleObject = null;
        if(lightingBubbleObjectList != null && lightingBubbleObjectList.size() > 0){
            lightingBubbleObject = lightingBubbleObjectList.removeFirst();
        }else{
            lightingBubbleObject = createLightingBubbleObject();
        }
        return lightingBubbleObject;
    }

    /**
     * Resets to code 9, with or without the key-9 texture, then re-queues at the tail.
     */
    public static void RecoveryLightingObject(LightingBubbleObject lightingBubbleObject){
        if(lightingBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(9)){
                lightingBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(9),9);
            }else {
                lightingBubbleObject.InitWithOutTexture(9);
            }
            lightingBubbleObjectList.addLast(lightingBubbleObject);
        }
    }
    //闪电属性气泡对象

    //火属性气泡对象
    public static LinkedList<FireBubbleObject> fireBubbleObjectList = null;
    /**
     * Pre-builds 10 fire bubbles under code 13.
     */
    public static void InitFireBubbleObjectDeque(){
        fireBubbleObjectList = new LinkedList<FireBubbleObject>();
        if(fireBubbleObjectList != null){
            for (int i=0;i<10;i++){
                FireBubbleObject fireBubbleObject = createFireBubbleObject();
                fireBubbleObjectList.addLast(fireBubbleObject);
            }
        }
    }
    /**
     * Builds one fire bubble from the key-13 texture. It yields null if the map is absent or has
     * no key 13.
     */
    public static FireBubbleObject createFireBubbleObject(){
        FireBubbleObject fireBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(13) == true) ){
            fireBubbleObject = new FireBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(13),13);
        }
        return fireBubbleObject;
    }

    /**
     * Head-first take from the fire pool, falling back to createFireBubbleObject when the pool is
     * empty.
     */
    public static FireBubbleObject AllocFireBubbleObject(){
        FireBubbleObject fireBubbleObject = null;
        if(fireBubbleObjectList != null && fireBubbleObjectList.size() > 0){
            fireBubbleObject = fireBubbleObjectList.removeFirst();
        }else{
            fireBubbleObject = createFireBubbleObject();
        }
        return fireBubbleObject;
    }

    /**
     * Resets to code 13 and appends at the tail for later reuse.
     */
    public static void RecoveryFireObject(FireBubbleObject fireBubbleObject){
        if(fireBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(13)){
                fireBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(13),13);
            }else {
                fireBubbleObject.InitWithOutTexture(13);
            }
            fireBubbleObjectList.addLast(fireBubbleObject);
        }
    }
    //火属性气泡对象

    //向上属性气泡
    public static LinkedList<UpBubbleObject> upBubbleObjectList = null;
    /**
     * Pre-builds 10 up bubbles under code 16.
     */
    public static void InitUpBubbleObjectDeque(){
        upBubbleObjectList = new LinkedList<UpBubbleObject>();
        if(upBubbleObjectList != null){
            for (int i=0;i<10;i++){
                UpBubbleObject upBubbleObject = createUpBubbleObject();
                upBubbleObjectList.addLast(upBubbleObject);
            }
        }
    }

    /**
     * Builds one up bubble from the key-16 texture. It yields null if the map is absent or has no
     * key 16.
     */
    public static UpBubbleObject createUpBubbleObject(){
        UpBubbleObject upBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(16) == true) ){
            upBubbleObject = new UpBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(16),16);
        }
        return upBubbleObject;
    }

    /**
     * Head-first take from the up pool, falling back to createUpBubbleObject when the pool is
     * empty.
     */
    public static UpBubbleObject AllocUpBubbleObject(){
        UpBubbleObject upBubbleObject = null;
        if(upBubbleObjectList != null && upBubbleObjectList.size() > 0){
            upBubbleObject = upBubbleObjectList.removeFirst();
        }else{
            upBubbleObject = createUpBubbleObject();
        }
        return upBubbleObject;
    }

    /**
     * Resets to code 16, with or without the key-16 texture, then re-queues at the tail.
     */
    public static void RecoveryUpObject(UpBubbleObject upBubbleObject){
        if(upBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(16)){
                upBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(16),16);
            }else {
                upBubbleObject.InitWithOutTexture(16);
            }
            upBubbleObjectList.addLast(upBubbleObject);
        }
    }
    //向上属性气泡

    //向下属性气泡
    public static LinkedList<DownBubbleObject> downBubbleObjectList = null;
    /**
     * Pre-builds 10 down bubbles under code 17, the highest code any pool uses.
     */
    public static void InitDownBubbleObjectDeque(){
        downBubbleObjectList = new LinkedList<DownBubbleObject>();
        if(downBubbleObjectList != null){
            for (int i=0;i<10;i++){
                DownBubbleObject downBubbleObject = createDownBubbleObject();
                downBubbleObjectList.addLast(downBubbleObject);
            }
        }
    }

    /**
     * Builds one down bubble from the key-17 texture. It yields null if the map is absent or has
     * no key 17.
     */
    public static DownBubbleObject createDownBubbleObject(){
        DownBubbleObject downBubbleObject = null;
        if( (GameScreen.bubbleColorToTextureRegionMap != null) &&
                (GameScreen.bubbleColorToTextureRegionMap.containsKey(17) == true) ){
            downBubbleObject = new DownBubbleObject( GameScreen.bubbleColorToTextureRegionMap.get(17),17);
        }
        return downBubbleObject;
    }

    /**
     * Head-first take from the down pool, falling back to createDownBubbleObject when the pool is
     * empty.
     */
    public static DownBubbleObject AllocDownBubbleObject(){
        DownBubbleObject downBubbleObject = null;
        if(downBubbleObjectList != null && downBubbleObjectList.size() > 0){
            downBubbleObject = downBubbleObjectList.removeFirst();
        }else{
            downBubbleObject = createDownBubbleObject();
        }
        return downBubbleObject;
    }

    /**
     * Resets to code 17 and appends at the tail for later reuse.
     */
    public static void RecoveryDownObject(DownBubbleObject downBubbleObject){
        if(downBubbleObjectList != null){
            if(GameScreen.bubbleColorToTextureRegionMap.containsKey(17)){
                downBubbleObject.Init( GameScreen.bubbleColorToTextureRegionMap.get(17),17);
            }else {
                downBubbleObject.InitWithOutTexture(17);
            }
            downBubbleObjectList.addLast(downBubbleObject);
        }
    }
    //向下属性气泡

    public static BubbleObject AllocAllBubbleObject(int color){
        BubbleObject bubbleObject = null;
        // Maps the color code to its pool: 7 ice, 8 water, 9 lighting, 10 iron, 11 wood, 12
        // dyeing, 13 fire, 14 bomb, 15 expansion, 16 up, 17 down. The switch only chooses a pool
        // and never writes the requested color. For example, color 3 yields a plain bubble that
        // still carries color -1 from its construction or last reset.
        switch(color){
            case 7:
                bubbleObject = AllocIceBubbleObject();
                break;
            case 8:
                bubbleObject = AllocWaterBubbleObject();
                break;
            case 10:
                bubbleObject = AllocIronBubbleObject();
                break;
            case 11:
                bubbleObject = AllocWoodBubbleObject();
                break;
            case 12:
                bubbleObject = AllocDyeingBubbleObject();
                break;
            case 15:
                bubbleObject = AllocExpansionBubbleObject();
                break;
            case 14:
                bubbleObject = AllocBombBubbleObject();
                break;
            case 9:
                bubbleObject = AllocLightingBubbleObject();
                break;
            case 13:
                bubbleObject = AllocFireBubbleObject();
                break;
            case 16:
                bubbleObject = AllocUpBubbleObject();
                break;
            case 17:
                bubbleObject = AllocDownBubbleObject();
                break;
            default: //其他颜色均为一般气泡
                // This is the only branch that cannot return null, since AllocNormalBubble always
                // builds a bubble when its pool is empty.
                bubbleObject = AllocNormalBubble();
                break;
        }
        return bubbleObject;
    }

    /**
     * Re-applies texture and code to each object currently held in the pools. It calls AllInit
     * where the map has the key and InitWithOutTexture where it does not. Bubbles that are out on
     * loan are not touched and keep their state until they are recovered. Pool sizes and queue
     * order stay the same, because nothing is added or removed.
     */
    public static void ReInitAllBubbleObject(){
        if(normalBubbleObjectList != null){
            // Walks the list by index, so every pooled entry is visited in queue order.
            for(int i=0;i<normalBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(-1)){
                    normalBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(-1),-1);
                }else {
                    normalBubbleObjectList.get(i).InitWithOutTexture(-1);
                }
            }
        }

        // Each block from here on repeats the plain-pool reset with its own kind's key, in the
        // same order the pools are declared.
        if(iceBubbleObjectList != null){
            for(int i=0;i<iceBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(7)){
                    iceBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(7),7);
                }else {
                    iceBubbleObjectList.get(i).InitWithOutTexture(7);
                }
            }
        }

        if(waterBubbleObjectList != null){
            for(int i=0;i<waterBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(8)){
                    waterBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(8),8);
                }else {
                    waterBubbleObjectList.get(i).InitWithOutTexture(8);
                }
            }
        }

        if(ironBubbleObjectList != null){
            for(int i=0;i<ironBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(10)){
                    ironBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(10),10);
                }else {
                    ironBubbleObjectList.get(i).InitWithOutTexture(10);
                }
            }
        }

        if(woodBubbleObjectList != null){
            for(int i=0;i<woodBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(11)){
                    woodBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(11),11);
                }else {
                    woodBubbleObjectList.get(i).InitWithOutTexture(11);
                }
            }
        }

        if(dyeingBubbleObjectList != null){
            for(int i=0;i<dyeingBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(12)){
                    dyeingBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(12),12);
                }else {
                    dyeingBubbleObjectList.get(i).InitWithOutTexture(12);
                }
            }
        }

        if(expansionBubbleObjectList != null){
            for(int i=0;i<expansionBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(15)){
                    expansionBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(15),15);
                }else {
                    expansionBubbleObjectList.get(i).InitWithOutTexture(15);
                }
            }
        }

        if(bombBubbleObjectList != null){
            for(int i=0;i<bombBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(14)){
                    bombBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(14),14);
                }else {
                    bombBubbleObjectList.get(i).InitWithOutTexture(14);
                }
            }
        }

        if(lightingBubbleObjectList != null){
            for(int i=0;i<lightingBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(9)){
                    lightingBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(9),9);
                }else {
                    lightingBubbleObjectList.get(i).InitWithOutTexture(9);
                }
            }
        }

        if(fireBubbleObjectList != null){
            for(int i=0;i<fireBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(13)){
                    fireBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(13),13);
                }else {
                    fireBubbleObjectList.get(i).InitWithOutTexture(13);
                }
            }
        }

        if(upBubbleObjectList != null){
            for(int i=0;i<upBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(16)){
                    upBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(16),16);
                }else {
                    upBubbleObjectList.get(i).InitWithOutTexture(16);
                }
            }
        }

        if(downBubbleObjectList != null){
            for(int i=0;i<downBubbleObjectList.size();i++){
                if(GameScreen.bubbleColorToTextureRegionMap.containsKey(17)){
                    downBubbleObjectList.get(i).AllInit(GameScreen.bubbleColorToTextureRegionMap.get(17),17);
                }else {
                    downBubbleObjectList.get(i).InitWithOutTexture(17);
                }
            }
        }
    }

    /**
     * Sends a finished bubble back to a pool chosen by its runtime type rather than by its color
     * field, so the value of color never affects which pool it joins. A null argument is ignored.
     */
    public static void RecoveryAllBubbleObject(BubbleObject bubbleObject){
        if(bubbleObject != null){
            if(bubbleObject instanceof  IceBubbleObject){ //冰属性气泡
                RecoveryIceObject((IceBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof  WaterBubbleObject){ //水属性气泡
                RecoveryWaterObject((WaterBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof  IronBubbleObject){ //铁属性气泡
                RecoveryIronObject((IronBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof  WoodBubbleObject){ //木属性气泡
                RecoveryWoodObject((WoodBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof  DyeingBubbleObject){ //染色气泡属性
                RecoveryDyeingObject((DyeingBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof  ExpansionBubbleObject){ //扩展属性气泡
                RecoveryExpansionObject((ExpansionBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof  BombBubbleObject){ //炸弹属性气泡
                RecoveryBombObject((BombBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof  LightingBubbleObject){ //闪电属性气泡
                RecoveryLightingObject((LightingBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof  FireBubbleObject){ //火焰属性气泡
                RecoveryFireObject((FireBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof  UpBubbleObject){ //向上属性气泡
                RecoveryUpObject((UpBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof  DownBubbleObject){ //向下属性气泡
                RecoveryDownObject((DownBubbleObject)bubbleObject);
            }else if(bubbleObject instanceof LauncherBubbleObject){
                bubbleObject.color = -1;
            }else if(bubbleObject instanceof  BubbleObject){ //一般属性气泡
                RecoveryNormalObject(bubbleObject);
            }
        }
    }
}
