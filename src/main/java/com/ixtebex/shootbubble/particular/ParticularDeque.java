/*
 * Pools particle-effect objects so they can be reused instead of built anew on each effect. Each
 * of the fourteen particle kinds has a pair of static lists: an unused pool, filled at startup,
 * and a used list of live particles. InitParticularDeque must run before any Alloc or Recovery
 * call, since those check their lists for null and do nothing to a list that does not exist. An
 * Alloc call takes the head of the unused pool (or builds a new particle when the pool is empty),
 * sets its starting values and appends it to the used list. A Recovery call resets a particle with
 * Init and moves it back to the pool, and RecoveryAllParticular does this for every live particle
 * of every kind.
 */
package com.ixtebex.shootbubble.particular;

import java.util.LinkedList;

public class ParticularDeque {
    // 可以使用的粒子链表(爆炸粒子)
    public static LinkedList<ExplosionParticular> UnUsedExplosionBubbleList;
    // 已经使用的粒子链表（爆炸粒子）
    public static LinkedList<ExplosionParticular> usedExplosionBubbleList;

    // 可以使用的粒子链表(冻结粒子)
    public static LinkedList<IceParticular> UnUsedIceBubbleList;
    // 已经使用的粒子链表（冻结粒子）
    public static LinkedList<IceParticular> usedIceBubbleList;

    // 未使用的粒子链表（电光火花粒子）
    public static LinkedList<LightingParticular> UnUseLightingParticularList;
    // 已经使用的粒子链表（电光火花粒子）
    public static LinkedList<LightingParticular> useLightingParticularList;

    // 未使用的粒子链表（气泡安全线粒子）
    public static LinkedList<SecurityLineParticular> UnUseSecurityLineParticularList;
    // 已经使用的粒子链表（气泡安全线粒子）
    public static LinkedList<SecurityLineParticular> useSecurityLineParticularList;

    // 未使用的粒子链表（水滴溅水粒子）
    public static LinkedList<WaterParticular> UnUseWaterParticularList;
    // 已经使用的粒子链表（水滴溅水粒子）
    public static LinkedList<WaterParticular> useWaterParticularList;

    // 未使用的粒子链表（墙壁碰撞粒子）
    public static LinkedList<Particular> UnUseParticularList;
    // 已经使用的粒子链表（墙壁碰撞粒子）
    public static LinkedList<Particular> useParticularList;

    // 未使用的粒子链表（星光粒子）
    public static LinkedList<LightingStarsParticular> UnUselightingStarParticularList;
    // 已经使用的粒子链表（星光粒子）
    public static LinkedList<LightingStarsParticular> useLightingStarParticularList;

    // 未使用的粒子链表（炸弹爆炸粒子）
    public static LinkedList<BombParticular> UnuseBombParticularList;
    // 已经使用的粒子链表（炸弹爆炸粒子）
    public static LinkedList<BombParticular> useBombParticularList;

    // 未使用的粒子链表（积分粒子）
    public static LinkedList<ScoresParticular> UnuseScoresParticularList;
    // 已经使用的粒子链表（积分粒子）
    public static LinkedList<ScoresParticular> useScoresParticularList;

    // 未使用的粒子链表（火焰粒子）
    public static LinkedList<FireParticular> UnuseFireParticularList;
    // 已经使用的粒子链表（火焰粒子）
    public static LinkedList<FireParticular> useFireParticularList;

    // 未使用的粒子链表（连击粒子）
    public static LinkedList<ComboParticular> UnuseComboParticularList;
    // 已经使用的粒子链表（连击粒子）
    public static LinkedList<ComboParticular> useComboParticularList;

    // 未使用的粒子链表（评级粒子）
    public static LinkedList<GradeParticular> UnuseGradeParticularList;
    // 已经使用的粒子链表（评级粒子）
    public static LinkedList<GradeParticular> useGradeParticularList;

    // 未使用的粒子链表（level UP粒子）
    public static LinkedList<LevelUpStarParticular> UnuseLevelUpParticularList;
    // 已经使用的粒子链表（level UP粒子）
    public static LinkedList<LevelUpStarParticular> useLevelUpParticularList;

    // 未使用的粒子链表（行积分粒子）
    public static LinkedList<RowScoresParticular> UnuseRowScoresParticularList;
    // 已经使用的粒子链表（行积分粒子）
    public static LinkedList<RowScoresParticular> useRowScoresParticularList;

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 操作粒子链表
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitParticularDeque() {
        // The order matters. The ice pool's fill loop tests the explosion pool for null, so the
        // explosion pool must be built first for the ice pool to get its 20 starting particles.
        InitExplosionParticularDeque();
        InitIceParticularDeque();
        InitLightingParticularDeque();
        InitSecurityLineParticularDeque();
        InitWaterParticularDeque();
        InitWallParticularDeque();
        InitLightingStarParticularDeque();
        InitBombParticularDeque();
        InitScoresParticularDeque();
        InitFireParticularDeque();
        InitComboParticularDeque();
        InitGradeParticularDeque();
        InitLevelUpParticularDeque();
        // This is the last pool built. Its method name has no "t" (Ini rather than Init), so a
        // search for Init prefixes will not find it.
        IniRowScoresParticular();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 爆炸粒子
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitExplosionParticularDeque(){
        // Assigning a fresh list drops any particles held by an earlier call. The used list is
        // also replaced at the end of this method, so calling it again mid-game discards live
        // explosions as well.
        UnUsedExplosionBubbleList=new LinkedList<ExplosionParticular>();
        ExplosionParticular temp=null;
        if (UnUsedExplosionBubbleList!=null){
            // Fifty explosion particles are built up front. Alloc only constructs new ones once
            // these are all in use at the same moment.
            for (int i=0;i<50;i++){
                temp=new ExplosionParticular();
                // Colour -1 and the origin are placeholder values for an idle particle.
                // AllocExplosionParticular overwrites all of them before the particle is used.
                InitExplosionParameter(temp, -1, 0, 0, 0);
                UnUsedExplosionBubbleList.addLast(temp);
            }
        }
        // The used list starts empty. A particle enters it only through AllocExplosionParticular.
        usedExplosionBubbleList=new LinkedList<ExplosionParticular>();
    }
    /**
     * Sets the centre and colour, clears the completion flag and zeroes the elapsed time, so a
     * recycled particle replays its effect from the start. A null particle is ignored.
     */
    public static void InitExplosionParameter(ExplosionParticular pExplosionParticular, int color,
                                              float centreX, float centreY, int currentExplosionFrame){
        if (pExplosionParticular!=null){
            pExplosionParticular.SetCenterXY(centreX, centreY);
            pExplosionParticular.SetColor(color);
            // Without clearing this flag, a particle that finished before being recovered would
            // report itself complete as soon as it was reused.
            pExplosionParticular.SetHasComplete(false);
            pExplosionParticular.SetExplosionUsedTime(0);
        }
    }
    /**
     * No particle is returned; the new particle is reachable only as the last element of
     * usedExplosionBubbleList. Recovery appends at the tail and this takes from the head, so the
     * particle idle longest is reused first. Example: with all 50 pooled particles live, a 51st
     * call builds a new one. Once all 51 are recovered, the pool holds 51, so the pool only ever
     * grows.
     */
    public static void AllocExplosionParticular(int color, float centreX, float centreY){
        if (UnUsedExplosionBubbleList!=null&&UnUsedExplosionBubbleList.size()>0){
            // The size check above makes removeFirst safe here, because it would throw on an empty
            // list.
            ExplosionParticular temp=UnUsedExplosionBubbleList.removeFirst();
            InitExplosionParameter(temp, color, centreX, centreY, 0);
            if (usedExplosionBubbleList!=null){
                usedExplosionBubbleList.addLast(temp);
            }
        }else {
            // The pool is empty or missing, so a new particle is built. It joins the pool later
            // when it is recovered.
            ExplosionParticular temp=new ExplosionParticular();
            InitExplosionParameter(temp, color, centreX, centreY, 0);
            if (usedExplosionBubbleList!=null){
                usedExplosionBubbleList.addLast(temp);
            }
        }
    }
    /**
     * The caller should pass a particle taken from usedExplosionBubbleList. If either list is null
     * (Init not run yet), nothing happens.
     */
    public static void RecoveryExplosionParticular(ExplosionParticular pExplosionParticular){
        if (UnUsedExplosionBubbleList!=null&&usedExplosionBubbleList!=null){
            if (pExplosionParticular!=null){
                // Init runs before the particle goes back to the pool, so a pooled particle never
                // keeps state from its last effect.
                pExplosionParticular.Init();
            }
            // Appending at the tail pairs with removeFirst in Alloc, which gives first-in
            // first-out reuse.
            UnUsedExplosionBubbleList.addLast(pExplosionParticular);
            // LinkedList.remove scans from the head and removes the first element equal to the
            // argument, so the cost grows with the number of live explosions. Recovering the same
            // particle twice leaves two references to it in the pool, and later Alloc calls can
            // then hand out that one object twice.
            usedExplosionBubbleList.remove(pExplosionParticular);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 冻结粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitIceParticularDeque(){
        // Twenty ice particles are pre-built for the freeze effect.
        UnUsedIceBubbleList=new LinkedList<IceParticular>();
        IceParticular temp=null;
        // This test reads the explosion pool, not the ice pool. The ice pool is filled only when
        // InitExplosionParticularDeque has already run; otherwise it stays empty and every
        // AllocIceParticular call builds a new particle.
        if (UnUsedExplosionBubbleList!=null){
            for (int i=0;i<20;i++){
                temp=new IceParticular();
                // Position (0, 0) is a placeholder that AllocIceParticular replaces.
                InitIceParameter(temp, 0, 0);
                UnUsedIceBubbleList.addLast(temp);
            }
        }
        usedIceBubbleList=new LinkedList<IceParticular>();
    }
    /**
     * Only the position is set here. Any other state comes from the constructor or from the Init
     * call made when the particle is recovered.
     */
    public static void InitIceParameter(IceParticular pIceParticular, float centreX, float centreY){
        if (pIceParticular!=null){
            pIceParticular.SetPositionXY(centreX, centreY);
        }
    }
    /**
     * Same reuse rule as the explosion pool: take the head of the pool if there is one, otherwise
     * build a new particle. Either way, the particle ends at the tail of usedIceBubbleList.
     */
    public static void AllocIceParticular(float centreX, float centreY){
        if (UnUsedIceBubbleList!=null&&UnUsedIceBubbleList.size()>0){
            IceParticular temp=UnUsedIceBubbleList.removeFirst();
            InitIceParameter(temp, centreX, centreY);
            if (usedIceBubbleList!=null){
                usedIceBubbleList.addLast(temp);
            }
        }else {
            // Built only when all pooled ice particles are live. It becomes a permanent pool
            // member once recovered.
            IceParticular temp=new IceParticular();
            InitIceParameter(temp, centreX, centreY);
            if (usedIceBubbleList!=null){
                usedIceBubbleList.addLast(temp);
            }
        }
    }
    /**
     * Resets the particle, then moves it from the used list to the pool's tail. This does nothing
     * before the lists exist.
     */
    public static void RecoveryIceParticular(IceParticular pIceParticular){
        if (UnUsedIceBubbleList!=null&&usedIceBubbleList!=null){
            if (pIceParticular!=null){
                pIceParticular.Init();
            }
            UnUsedIceBubbleList.addLast(pIceParticular);
            // Removal is by equality and scans the used list from its head.
            usedIceBubbleList.remove(pIceParticular);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 电光火花粒子链表
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitLightingParticularDeque(){
        // Ten spark particles are pre-built for the lightning effect.
        UnUseLightingParticularList=new LinkedList<LightingParticular>();
        LightingParticular temp=null;
        if (UnUseLightingParticularList != null) {
            for(int i=0;i<10;i++){
                temp=new LightingParticular();
                // Zero position and start X are placeholders until allocation.
                InitLightingParameter(temp, 0,0,0);
                UnUseLightingParticularList.addLast(temp);
            }
        }
        useLightingParticularList=new LinkedList<LightingParticular>();
    }
    /**
     * Sets the current position and a separate starting X. Alloc passes all three values straight
     * through, so the caller chooses how they relate.
     */
    public static void InitLightingParameter(LightingParticular pLightingParticular, float PositionX
            ,float PositionY, float beginPositionX){
        if (pLightingParticular!=null){
            pLightingParticular.SetPositionXY(PositionX, PositionY);
            pLightingParticular.SetBeginPositionX(beginPositionX);
        }
    }
    /**
     * Reuses the pool head when the pool is not empty, otherwise builds a new spark. The spark
     * ends at the tail of useLightingParticularList.
     */
    public static void AllocLightingParticular(float PositionX
            ,float PositionY, float beginPositionX){
        if (UnUseLightingParticularList!=null&&UnUseLightingParticularList.size()>0){
            LightingParticular temp=UnUseLightingParticularList.removeFirst();
            InitLightingParameter(temp, PositionX, PositionY, beginPositionX);
            if (useLightingParticularList!=null){
                useLightingParticularList.addLast(temp);
            }
        }else{
            // Spark built on demand. It stays in the pool after its first recovery, raising the
            // pool above its starting ten.
            LightingParticular temp=new LightingParticular();
            InitLightingParameter(temp, PositionX, PositionY, beginPositionX);
            if (useLightingParticularList!=null){
                useLightingParticularList.addLast(temp);
            }
        }
    }
    /**
     * A recovered spark is reset by Init, appended to the pool and then removed from the live
     * list. A spark missing from the live list is still added to the pool.
     */
    public static void RecoveryLightingParticular(LightingParticular pLightingParticular){
        if (UnUseLightingParticularList!=null&&useLightingParticularList!=null){
            if (pLightingParticular!=null){
                pLightingParticular.Init();
            }
            UnUseLightingParticularList.addLast(pLightingParticular);
            useLightingParticularList.remove(pLightingParticular);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 气泡安全线粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitSecurityLineParticularDeque(){
        // 160 safety-line particles are pre-built, the largest starting pool here. When more are
        // needed at once, new ones are built beyond that.
        UnUseSecurityLineParticularList=new LinkedList<SecurityLineParticular>();
        SecurityLineParticular temp=null;
        if (UnUseSecurityLineParticularList!=null){
            for (int i=0;i<160;i++){
                temp=new SecurityLineParticular();
                // Colour -1 and the origin are the idle placeholders, written over on allocation.
                InitSecurityLineParameter(temp, -1, 0, 0);
                UnUseSecurityLineParticularList.addLast(temp);
            }
        }
        useSecurityLineParticularList=new LinkedList<SecurityLineParticular>();
    }
    /**
     * Copies the colour and position onto the particle. A null particle is skipped.
     */
    public static void InitSecurityLineParameter(SecurityLineParticular pSecurityLineParticular, int Color
            ,float PositionX, float PositionY){
        if (pSecurityLineParticular!=null){
            pSecurityLineParticular.SetColor(Color);
            pSecurityLineParticular.SetPositionXY(PositionX, PositionY);
        }
    }
    /**
     * Same pattern as the other pools: head of the pool if available, else a new particle, then
     * appended to useSecurityLineParticularList.
     */
    public static void AllocSecurityLineParticular(int Color
            ,float PositionX, float PositionY){
        if (UnUseSecurityLineParticularList!=null&&UnUseSecurityLineParticularList.size()>0){
            SecurityLineParticular temp=UnUseSecurityLineParticularList.removeFirst();
            InitSecurityLineParameter(temp,Color, PositionX, PositionY);
            if (useSecurityLineParticularList!=null){
                useSecurityLineParticularList.addLast(temp);
            }
        }else {
            // Built when all pooled safety-line particles are live. It is kept after recovery, so
            // the pool size can rise past 160.
            SecurityLineParticular temp=new SecurityLineParticular();
            InitSecurityLineParameter(temp,Color, PositionX, PositionY);
            if (useSecurityLineParticularList!=null){
                useSecurityLineParticularList.addLast(temp);
            }
        }
    }
    /**
     * Init resets the particle before it is returned to the pool. The remove call then takes its
     * first equal entry out of the live list.
     */
    public static void RecoverySecurityLineParticular(SecurityLineParticular pSecurityLineParticular){
        if (UnUseSecurityLineParticularList!=null&&useSecurityLineParticularList!=null){
            if (pSecurityLineParticular!=null){
                pSecurityLineParticular.Init();
            }
            UnUseSecurityLineParticularList.addLast(pSecurityLineParticular);
            useSecurityLineParticularList.remove(pSecurityLineParticular);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 水滴溅水粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitWaterParticularDeque(){
        // Twenty splash particles make up the starting pool.
        UnUseWaterParticularList=new LinkedList<WaterParticular>();
        WaterParticular temp=null;
        if (UnUseWaterParticularList!=null){
            for (int i=0;i<20;i++){
                temp=new WaterParticular();
                InitWaterParameter(temp, 0, 0);
                UnUseWaterParticularList.addLast(temp);
            }
        }
        useWaterParticularList=new LinkedList<WaterParticular>();
    }
    /**
     * Sets only the position. Everything else is reset by Init when the particle is recovered.
     */
    public static void InitWaterParameter(WaterParticular pWaterParticular, float PositionX, float PositionY){
        if (pWaterParticular!=null){
            pWaterParticular.SetPositionXY(PositionX, PositionY);
        }
    }
    /**
     * Pool head reused when available, new splash particle otherwise. The result is appended to
     * useWaterParticularList and is not returned.
     */
    public static void AllocWaterParticular(float PositionX, float PositionY){
        if (UnUseWaterParticularList!=null&&UnUseWaterParticularList.size()>0){
            WaterParticular temp=UnUseWaterParticularList.removeFirst();
            InitWaterParameter(temp, PositionX, PositionY);
            if (useWaterParticularList!=null){
                useWaterParticularList.addLast(temp);
            }
        }else {
            // On-demand particle that later joins the pool.
            WaterParticular temp=new WaterParticular();
            InitWaterParameter(temp, PositionX, PositionY);
            if (useWaterParticularList!=null){
                useWaterParticularList.addLast(temp);
            }
        }
    }
    /**
     * Moves a splash particle back to the pool after Init.
     */
    public static void RecoveryWaterParticular(WaterParticular pWaterParticular){
        if (UnUseWaterParticularList!=null&&useWaterParticularList!=null){
            if (pWaterParticular!=null){
                pWaterParticular.Init();
            }
            UnUseWaterParticularList.addLast(pWaterParticular);
            // Linear scan; only the first equal entry is removed.
            useWaterParticularList.remove(pWaterParticular);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 墙壁碰撞粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitWallParticularDeque(){
        // The wall-hit pool holds plain Particular objects. Each is built with the constructor
        // argument 6, here and in the on-demand path of AllocWallParticular.
        UnUseParticularList=new LinkedList<Particular>();
        Particular temp=null;
        if (UnUseParticularList!=null){
            for (int i=0;i<10;i++){
                temp=new Particular(6);
                // Both wall flags false and the origin point mark an idle particle until
                // AllocWallParticular sets real values.
                InitParameter(temp, false, false, 0, 0, 0);
                UnUseParticularList.addLast(temp);
            }
        }
        useParticularList=new LinkedList<Particular>();
    }
    /**
     * Copies which wall was hit and the contact point, and sets the frame counter to 0 so the hit
     * animation always begins at its first frame.
     */
    public static void InitParameter(Particular pParticular, boolean IsConllisionLeftWall
            ,boolean IsConllisionRightWall, int CurrentLeftWallParticularFrame, float x, float y){
        if (pParticular!=null){
            pParticular.SetIsConllisionLeftWall(IsConllisionLeftWall);
            pParticular.SetIsConllisionRightWall(IsConllisionRightWall);
            // Zero is written regardless of the argument passed in.
            pParticular.SetCurrentLeftWallParticularFrame(0);
            pParticular.SetConllisionPointXY(x, y);
        }
    }
    /**
     * Takes the pool head when there is one; otherwise builds Particular(6) to match the pooled
     * ones. The particle is then appended to useParticularList.
     */
    public static void AllocWallParticular(boolean IsConllisionLeftWall
            ,boolean IsConllisionRightWall, int CurrentLeftWallParticularFrame, float x, float y) {
        if (UnUseParticularList!=null&&UnUseParticularList.size()>0){
            Particular temp=UnUseParticularList.removeFirst();
            InitParameter(temp, IsConllisionLeftWall, IsConllisionRightWall, CurrentLeftWallParticularFrame, x, y);
            if (useParticularList!=null){
                useParticularList.addLast(temp);
            }
        }else {
            // Same constructor argument as the startup pool, so on-demand particles match pooled
            // ones.
            Particular temp=new Particular(6);
            InitParameter(temp, IsConllisionLeftWall, IsConllisionRightWall, CurrentLeftWallParticularFrame, x, y);
            if (useParticularList!=null){
                useParticularList.addLast(temp);
            }
        }
    }
    /**
     * Recovers a wall-hit particle: Init, then back to the pool's tail and out of the live list.
     */
    public static void RecoveryWallParticular(Particular pParticular){
        if (UnUseParticularList!=null&&useParticularList!=null){
            if (pParticular!=null){
                pParticular.Init();
            }
            UnUseParticularList.addLast(pParticular);
            useParticularList.remove(pParticular);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 星光粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitLightingStarParticularDeque(){
        // Five star-trail particles are pre-built. Each is constructed with argument 50, and the
        // on-demand path in AllocLightingStarParticular uses the same value.
        UnUselightingStarParticularList=new LinkedList<LightingStarsParticular>();
        LightingStarsParticular temp=null;
        if (UnUselightingStarParticularList!=null){
            for (int i=0;i<5;i++){
                temp=new LightingStarsParticular(50);
                // A zero star count and zero span are placeholders until allocation.
                InitLightintStarParameter(temp, 0, 0, 0, 0);
                UnUselightingStarParticularList.addLast(temp);
            }
        }
        useLightingStarParticularList=new LinkedList<LightingStarsParticular>();
    }
    /**
     * Sets the horizontal span from beginPostionX to endPositionX, the row Y and the star count.
     * The parameter names are kept as spelled.
     */
    public static void InitLightintStarParameter(LightingStarsParticular pLightingStarsParticular
            , float beginPostionX, float endPositionX, float postionY, int starsCount){
        if (pLightingStarsParticular!=null){
            pLightingStarsParticular.SetBeginPositionX(beginPostionX);
            pLightingStarsParticular.SetEndPositionX(endPositionX);
            pLightingStarsParticular.SetPositionY(postionY);
            pLightingStarsParticular.SetStarsCount(starsCount);
        }
    }
    /**
     * Pool head reused when available, else a new LightingStarsParticular(50). The particle goes
     * to the tail of useLightingStarParticularList.
     */
    public static void AllocLightingStarParticular(float beginPostionX, float endPositionX, float postionY, int starsCount){
        if (UnUselightingStarParticularList!=null&&UnUselightingStarParticularList.size()>0){
            LightingStarsParticular temp=UnUselightingStarParticularList.removeFirst();
            InitLightintStarParameter(temp, beginPostionX, endPositionX, postionY, starsCount);
            if (useLightingStarParticularList!=null){
                useLightingStarParticularList.addLast(temp);
            }
        }else {
            // Built only when all pooled star particles are live.
            LightingStarsParticular temp=new LightingStarsParticular(50);
            InitLightintStarParameter(temp, beginPostionX, endPositionX, postionY, starsCount);
            if (useLightingStarParticularList!=null){
                useLightingStarParticularList.addLast(temp);
            }
        }
    }
    /**
     * Resets the star particle, appends it to the pool and removes it from the live list. Null
     * lists make this a no-op.
     */
    public static void RecoveryLightingStarParticular(LightingStarsParticular pLightingStarsParticular){
        if (UnUselightingStarParticularList!=null&&useLightingStarParticularList!=null){
            if (pLightingStarsParticular!=null){
                pLightingStarsParticular.Init();
            }
            UnUselightingStarParticularList.addLast(pLightingStarsParticular);
            useLightingStarParticularList.remove(pLightingStarsParticular);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 炸弹爆炸粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitBombParticularDeque(){
        // Only four bomb particles are pre-built. A fifth bomb live at the same moment makes
        // AllocBombParticular build a new one.
        UnuseBombParticularList=new LinkedList<BombParticular>();
        BombParticular temp=null;
        if (UnuseBombParticularList!=null){
            for (int i=0;i<4;i++){
                temp=new BombParticular();
                InitBombParameter(temp, 0, 0);
                UnuseBombParticularList.addLast(temp);
            }
        }
        useBombParticularList=new LinkedList<BombParticular>();
    }
    /**
     * Sets only the centre. Other state is reset through Init on recovery.
     */
    public static void InitBombParameter(BombParticular pBombParticular, float centreX, float centreY){
        if (pBombParticular!=null){
            pBombParticular.SetCenterXY(centreX, centreY);
        }
    }
    /**
     * Reuses the pool head or builds a new bomb particle, then appends it to
     * useBombParticularList.
     */
    public static void AllocBombParticular(float centreX, float centreY){
        if (UnuseBombParticularList!=null&&UnuseBombParticularList.size()>0){
            BombParticular temp=UnuseBombParticularList.removeFirst();
            InitBombParameter(temp, centreX, centreY);
            if (useBombParticularList!=null){
                useBombParticularList.addLast(temp);
            }
        }else {
            // Example: four bombs live and a fifth requested gives five bomb particles in total.
            // After all are recovered, the pool keeps five.
            BombParticular temp=new BombParticular();
            InitBombParameter(temp, centreX, centreY);
            if (useBombParticularList!=null){
                useBombParticularList.addLast(temp);
            }
        }
    }
    /**
     * Init, then the bomb particle is returned to the pool's tail and dropped from the live list
     * by an equality scan.
     */
    public static void RecoveryBombParticular(BombParticular pBombParticular){
        if (UnuseBombParticularList!=null&&useBombParticularList!=null){
            if (pBombParticular!=null){
                pBombParticular.Init();
            }
            UnuseBombParticularList.addLast(pBombParticular);
            useBombParticularList.remove(pBombParticular);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 积分粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitScoresParticularDeque(){
        // 100 score particles are pre-built, the second-largest starting pool.
        UnuseScoresParticularList=new LinkedList<ScoresParticular>();
        ScoresParticular temp=null;
        if (UnuseScoresParticularList!=null){
            for (int i=0;i<100;i++){
                temp=new ScoresParticular();
                // Zero centre and zero score are placeholders replaced on allocation.
                InitScoresParameter(temp, 0, 0, 0);
                UnuseScoresParticularList.addLast(temp);
            }
        }
        useScoresParticularList=new LinkedList<ScoresParticular>();
    }
    /**
     * Copies the centre and the score value to show onto the particle.
     */
    public static void InitScoresParameter(ScoresParticular pScoresParticular, float centreX, float centreY, int Scores){
        if (pScoresParticular!=null){
            pScoresParticular.SetCenterXY(centreX, centreY);
            pScoresParticular.SetScores(Scores);
        }
    }
    /**
     * Same reuse rule: pool head if any, else new. The score particle lands at the tail of
     * useScoresParticularList.
     */
    public static void AllocScoresParticular(float centreX, float centreY, int Scores){
        if (UnuseScoresParticularList!=null&&UnuseScoresParticularList.size()>0){
            ScoresParticular temp=UnuseScoresParticularList.removeFirst();
            InitScoresParameter(temp, centreX, centreY, Scores);
            if (useScoresParticularList!=null){
                useScoresParticularList.addLast(temp);
            }
        }else {
            // Built when more than the pooled score particles are live at the same moment.
            ScoresParticular temp=new ScoresParticular();
            InitScoresParameter(temp, centreX, centreY, Scores);
            if (useScoresParticularList!=null){
                useScoresParticularList.addLast(temp);
            }
        }
    }
    /**
     * Returns a score particle to the pool after Init. It is appended before the live-list
     * removal.
     */
    public static void RecoveryScoresParticular(ScoresParticular pScoresParticular){
        if (UnuseScoresParticularList!=null&&useScoresParticularList!=null){
            if (pScoresParticular!=null){
                pScoresParticular.Init();
            }
            UnuseScoresParticularList.addLast(pScoresParticular);
            useScoresParticularList.remove(pScoresParticular);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 火焰粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitFireParticularDeque(){
        // Five fire particles make up the starting pool.
        UnuseFireParticularList=new LinkedList<FireParticular>();
        FireParticular temp=null;
        if (UnuseFireParticularList!=null){
            for (int i=0;i<5;i++){
                temp=new FireParticular();
                InitFireParameter(temp, 0, 0);
                UnuseFireParticularList.addLast(temp);
            }
        }
        useFireParticularList=new LinkedList<FireParticular>();
    }
    /**
     * Sets only the centre of the fire effect.
     */
    public static void InitFireParameter(FireParticular pFireParticular, float centreX, float centreY){
        if (pFireParticular!=null){
            pFireParticular.SetCenterXY(centreX, centreY);
        }
    }
    /**
     * Pool head or new fire particle, appended to useFireParticularList.
     */
    public static void AllocFireParticular(float centreX, float centreY){
        if (UnuseFireParticularList!=null&&UnuseFireParticularList.size()>0){
            FireParticular temp=UnuseFireParticularList.removeFirst();
            InitFireParameter(temp, centreX, centreY);
            if (useFireParticularList!=null){
                useFireParticularList.addLast(temp);
            }
        }else {
            // On-demand fire particle that joins the pool once recovered.
            FireParticular temp=new FireParticular();
            InitFireParameter(temp, centreX, centreY);
            if (useFireParticularList!=null){
                useFireParticularList.addLast(temp);
            }
        }
    }
    /**
     * Init, then the fire particle moves from the live list to the tail of the pool.
     */
    public static void RecoveryFireParticular(FireParticular pFireParticular){
        if (UnuseFireParticularList!=null&&useFireParticularList!=null){
            if (pFireParticular!=null){
                pFireParticular.Init();
            }
            UnuseFireParticularList.addLast(pFireParticular);
            useFireParticularList.remove(pFireParticular);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 连击粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitComboParticularDeque(){
        // Ten combo particles are pre-built.
        UnuseComboParticularList=new LinkedList<ComboParticular>();
        ComboParticular temp=null;
        if (UnuseComboParticularList!=null){
            for (int i=0;i<10;i++){
                temp=new ComboParticular();
                InitComboParameter(temp, 0, 0, 0, 0);
                UnuseComboParticularList.addLast(temp);
            }
        }
        useComboParticularList=new LinkedList<ComboParticular>();
    }
    /**
     * Sets the combo count, centre and score. Score is a long here, unlike the int used by the
     * score particles.
     */
    public static void InitComboParameter(ComboParticular pComboParticular, float centreX, float centreY, int comboCount, long scores){
        if (pComboParticular!=null){
            pComboParticular.SetComboCount(comboCount);
            pComboParticular.SetCenterXY(centreX, centreY);
            pComboParticular.SetScores(scores);
        }
    }
    /**
     * Reuses the pool head or builds a new combo particle, then appends it to
     * useComboParticularList.
     */
    public static void AllocComboParticular(float centreX, float centreY, int comboCount, long scores){
        if (UnuseComboParticularList!=null&&UnuseComboParticularList.size()>0){
            ComboParticular temp=UnuseComboParticularList.removeFirst();
            InitComboParameter(temp, centreX, centreY, comboCount, scores);
            if (useComboParticularList!=null){
                useComboParticularList.addLast(temp);
            }
        }else {
            ComboParticular temp= new ComboParticular();
            InitComboParameter(temp, centreX, centreY, comboCount, scores);
            if (useComboParticularList!=null){
                useComboParticularList.addLast(temp);
            }
        }
    }
    /**
     * Unlike the other Recovery methods, this removes from the live list before appending to the
     * pool. Both lists end the same either way.
     */
    public static void RecoveryComboParticular(ComboParticular pComboParticular){
        if (UnuseComboParticularList!=null&&useComboParticularList!=null){
            if (pComboParticular!=null){
                pComboParticular.Init();
            }
            // Removal uses equality and takes only the first match.
            useComboParticularList.remove(pComboParticular);
            UnuseComboParticularList.addLast(pComboParticular);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 评级粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitGradeParticularDeque(){
        // Five grade particles are pre-built.
        UnuseGradeParticularList=new LinkedList<GradeParticular>();
        GradeParticular temp=null;
        if (UnuseGradeParticularList!=null){
            for (int i=0;i<5;i++){
                temp=new GradeParticular();
                InitGradeParameter(temp, 0, 0, 0);
                UnuseGradeParticularList.addLast(temp);
            }
        }
        useGradeParticularList=new LinkedList<GradeParticular>();
    }
    /**
     * Copies the centre and the bubble count onto the grade particle.
     */
    public static void InitGradeParameter(GradeParticular pGradeParticular, float centreX, float centreY, int BubbleCount){
        if (pGradeParticular!=null){
            pGradeParticular.SetCenterXY(centreX, centreY);
            pGradeParticular.SetBubbleCount(BubbleCount);
        }
    }
    /**
     * Pool head reused when the pool has one; otherwise a new grade particle. The particle ends at
     * the tail of useGradeParticularList.
     */
    public static void AllocGradeParticular(float centreX, float centreY, int BubbleCount){
        if (UnuseGradeParticularList!=null&&UnuseGradeParticularList.size()>0){
            GradeParticular temp=UnuseGradeParticularList.removeFirst();
            InitGradeParameter(temp, centreX, centreY, BubbleCount);
            if (useGradeParticularList!=null){
                useGradeParticularList.addLast(temp);
            }
        }else {
            GradeParticular temp=new GradeParticular();
            InitGradeParameter(temp, centreX, centreY, BubbleCount);
            if (useGradeParticularList!=null){
                useGradeParticularList.addLast(temp);
            }
        }
    }
    /**
     * Init resets the grade particle, which then returns to the pool and leaves the live list.
     */
    public static void RecoveryGradeParticularList(GradeParticular pGradeParticular){
        if (UnuseGradeParticularList!=null&&useGradeParticularList!=null){
            if (pGradeParticular!=null){
                pGradeParticular.Init();
            }
            UnuseGradeParticularList.addLast(pGradeParticular);
            useGradeParticularList.remove(pGradeParticular);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // level UP粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void InitLevelUpParticularDeque(){
        // Five level-up star particles make up the starting pool.
        UnuseLevelUpParticularList=new LinkedList<LevelUpStarParticular>();
        LevelUpStarParticular temp=null;
        if (UnuseLevelUpParticularList!=null){
            for (int i=0;i<5;i++){
                temp=new LevelUpStarParticular();
                InitLevelUpParameter(temp, 0, 0);
                UnuseLevelUpParticularList.addLast(temp);
            }
        }
        useLevelUpParticularList=new LinkedList<LevelUpStarParticular>();
    }
    /**
     * Sets only the position; the rest is reset by Init on recovery.
     */
    public static void InitLevelUpParameter(LevelUpStarParticular pLevelUpStarParticular, float x, float y){
        if (pLevelUpStarParticular!=null){
            pLevelUpStarParticular.SetPositionXY(x, y);
        }
    }
    /**
     * Same pool-or-new rule, appending to useLevelUpParticularList.
     */
    public static void AllocLevelUpParticular(float x, float y){
        if (UnuseLevelUpParticularList!=null&&UnuseLevelUpParticularList.size()>0){
            LevelUpStarParticular temp=UnuseLevelUpParticularList.removeFirst();
            InitLevelUpParameter(temp, x, y);
            if (useLevelUpParticularList!=null){
                useLevelUpParticularList.addLast(temp);
            }
        }else {
            LevelUpStarParticular temp=new LevelUpStarParticular();
            InitLevelUpParameter(temp, x, y);
            if (useLevelUpParticularList!=null){
                useLevelUpParticularList.addLast(temp);
            }
        }
    }
    /**
     * Resets, appends to the pool, then removes from the live list, so a particle missing from the
     * live list is still pooled.
     */
    public static void RecoveryLevelUpParticularList(LevelUpStarParticular pLevelUpStarParticular){
        if (UnuseLevelUpParticularList!=null&&useLevelUpParticularList!=null){
            if (pLevelUpStarParticular!=null){
                pLevelUpStarParticular.Init();
            }
            UnuseLevelUpParticularList.addLast(pLevelUpStarParticular);
            useLevelUpParticularList.remove(pLevelUpStarParticular);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 行积分粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void IniRowScoresParticular(){
        // Twenty row-score particles are pre-built.
        UnuseRowScoresParticularList=new LinkedList<RowScoresParticular>();
        RowScoresParticular temp=null;
        if (UnuseRowScoresParticularList!=null){
            for (int i=0;i<20;i++){
                temp=new RowScoresParticular();
                InitRowScoresParameter(temp, 0, 0, 0);
                UnuseRowScoresParticularList.addLast(temp);
            }
        }
        useRowScoresParticularList=new LinkedList<RowScoresParticular>();
    }
    /**
     * Sets the centre and a delay value. The delay is stored as a long, as it is passed in.
     */
    public static void InitRowScoresParameter(RowScoresParticular pRowScoresParticular, float centreX, float centreY, long delayTime){
        if (pRowScoresParticular!=null){
            pRowScoresParticular.SetCenterXY(centreX, centreY);
            pRowScoresParticular.SetDelayTime(delayTime);
        }
    }
    /**
     * Reuses the pool head or builds a new row-score particle, appended to
     * useRowScoresParticularList.
     */
    public static void AllocRowScoresParticular(float centreX, float centreY, long delayTime){
        if (UnuseRowScoresParticularList!=null&&UnuseRowScoresParticularList.size()>0){
            RowScoresParticular temp=UnuseRowScoresParticularList.removeFirst();
            InitRowScoresParameter(temp, centreX, centreY, delayTime);
            if (useRowScoresParticularList!=null){
                useRowScoresParticularList.addLast(temp);
            }
        }else {
            RowScoresParticular temp=new RowScoresParticular();
            InitRowScoresParameter(temp, centreX, centreY, delayTime);
            if (useRowScoresParticularList!=null){
                useRowScoresParticularList.addLast(temp);
            }
        }
    }
    /**
     * Init, then the particle moves from the live list to the tail of the pool.
     */
    public static void RecoveryRowScoresParticularList(RowScoresParticular pRowScoresParticular){
        if (UnuseRowScoresParticularList!=null&&useRowScoresParticularList!=null){
            if (pRowScoresParticular!=null){
                pRowScoresParticular.Init();
            }
            UnuseRowScoresParticularList.addLast(pRowScoresParticular);
            useRowScoresParticularList.remove(pRowScoresParticular);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 回收所有粒子链表
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void RecoveryAllParticular(){
        // Each pass reads the head and relies on RecoveryExplosionParticular to remove it, so the
        // list shrinks by one until it is empty. get(0) on a LinkedList is constant time.
        while (usedExplosionBubbleList != null && usedExplosionBubbleList.size() > 0) {
            ExplosionParticular temp = usedExplosionBubbleList.get(0);
            RecoveryExplosionParticular(temp);
        }
        // The same drain pattern repeats for every kind. Afterwards every used list is empty, and
        // each pool holds its starting particles plus any built on demand.
        while (usedIceBubbleList != null && usedIceBubbleList.size() > 0) {
            IceParticular temp = usedIceBubbleList.get(0);
            RecoveryIceParticular(temp);
        }
        while (useLightingParticularList != null && useLightingParticularList.size() > 0) {
            LightingParticular temp = useLightingParticularList.get(0);
            RecoveryLightingParticular(temp);
        }
        while (useSecurityLineParticularList != null && useSecurityLineParticularList.size() > 0) {
            SecurityLineParticular temp = useSecurityLineParticularList.get(0);
            RecoverySecurityLineParticular(temp);
        }
        while (useWaterParticularList != null && useWaterParticularList.size() > 0) {
            WaterParticular temp = useWaterParticularList.get(0);
            RecoveryWaterParticular(temp);
        }
        // The wall-hit list is drained through RecoveryWallParticular, which pairs with
        // AllocWallParticular.
        while (useParticularList != null && useParticularList.size() > 0) {
            Particular temp = useParticularList.get(0);
            RecoveryWallParticular(temp);
        }
        while (useLightingStarParticularList != null && useLightingStarParticularList.size() > 0) {
            LightingStarsParticular temp = useLightingStarParticularList.get(0);
            RecoveryLightingStarParticular(temp);
        }
        while (useBombParticularList != null && useBombParticularList.size() > 0) {
            BombParticular temp = useBombParticularList.get(0);
            RecoveryBombParticular(temp);
        }
        while (useScoresParticularList != null && useScoresParticularList.size() > 0) {
            ScoresParticular temp = useScoresParticularList.get(0);
            RecoveryScoresParticular(temp);
        }
        while (useFireParticularList != null && useFireParticularList.size() > 0) {
            FireParticular temp = useFireParticularList.get(0);
            RecoveryFireParticular(temp);
        }
        // The combo drain goes through the variant that removes before it appends. It leaves the
        // same end state as the others.
        while (useComboParticularList != null && useComboParticularList.size() > 0) {
            ComboParticular temp = useComboParticularList.get(0);
            RecoveryComboParticular(temp);
        }
        while (useGradeParticularList != null && useGradeParticularList.size() > 0) {
            GradeParticular temp = useGradeParticularList.get(0);
            RecoveryGradeParticularList(temp);
        }
        while (useLevelUpParticularList != null && useLevelUpParticularList.size() > 0) {
            LevelUpStarParticular temp = useLevelUpParticularList.get(0);
            RecoveryLevelUpParticularList(temp);
        }
        // Row-score particles are drained last. After this, no particle of any kind is live.
        while (useRowScoresParticularList != null && useRowScoresParticularList.size() > 0) {
            RowScoresParticular temp = useRowScoresParticularList.get(0);
            RecoveryRowScoresParticularList(temp);
        }
    }
}
