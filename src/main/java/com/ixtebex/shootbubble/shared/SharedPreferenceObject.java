/*
 * Saves and restores a bubble game's progress and settings in Android SharedPreferences files, and
 * keeps a copy of them in static fields. Each of the three puzzle scenes has 64 levels. For each
 * level, the star count and score are stored under the level number as the key, as one string
 * "stars@@@score". Each scene file also holds an unlocked-level key and a stop key, while separate
 * files hold arcade data, the bubble count, an ads flag and the audio and colour settings.
 * ReadSharedPreferences resets the static fields and rebuilds them from storage. The update
 * methods write storage and, in some cases, the matching fields. Every access goes through
 * ShootBubbleActivity.currentActivity and reopens the shared static preference and editor fields,
 * so each call leaves them pointing at the last file it touched.
 */
package com.ixtebex.shootbubble.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtebex.shootbubble.ShootBubbleActivity;
import com.ixtebex.shootbubble.string.TextureName;

/**
 * All members are static, so every caller shares one copy of progress and settings and no instance
 * is ever created.
 */
public class SharedPreferenceObject
{
    /**
     * Reassigned on nearly every storage access; after a call it refers to whichever preference
     * file that call opened last.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Editor for the most recently opened file. LoadDataToSharedPreference writes through the
     * editor that its nested GetCanUsePassIndex call leaves here.
     */
    private static SharedPreferences.Editor editor;

    
    /**
     * Number of levels per scene. It bounds the unlock index in UpdateCanUseIndex and the level
     * keys read in GetStarsCountAndHighScores. The arrays below are literals of this length, so
     * changing it also means resizing each of them.
     */
    public static final int TOTAL_PASS_COUNT = 64;
    
    public static int sceneIndex;   
    public static int passIndex;   
    
    /**
     * Stars per level for scene 0, indexed by level number minus one, so level 1 is slot 0 and
     * level 64 is slot 63. Filled by GetStarsCountAndHighScores and changed by
     * UpdateStarsCountAndHighScores; firstTotalStars holds its sum.
     */
    public static int[] firstSceneStarsCount ={ 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0 };
    
    /**
     * Stars per level for scene 1, with the same level-minus-one indexing; secondTotalStars holds
     * its sum.
     */
    public static int[] secondSceneStarsCount ={ 0, 0, 0, 0, 0, 0, 0, 0
                                               , 0, 0, 0, 0, 0, 0, 0, 0
                                               , 0, 0, 0, 0, 0, 0, 0, 0
                                               , 0, 0, 0, 0, 0, 0, 0, 0
                                               , 0, 0, 0, 0, 0, 0, 0, 0
                                               , 0, 0, 0, 0, 0, 0, 0, 0
                                               , 0, 0, 0, 0, 0, 0, 0, 0
                                               , 0, 0, 0, 0, 0, 0, 0, 0 };
    
    /**
     * Stars per level for scene 2, with the same level-minus-one indexing; thirdTotalStars holds
     * its sum.
     */
    public static int[] thirdSceneStarsCount ={ 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0
                                              , 0, 0, 0, 0, 0, 0, 0, 0 };
    
    /**
     * Stored score per level for scene 0, indexed like the star arrays and read back by
     * GetHighScoresByScenePassIndex.
     */
    public static int[] firstHighScores = { 0, 0, 0, 0, 0, 0, 0, 0
                                          , 0, 0, 0, 0, 0, 0, 0, 0
                                          , 0, 0, 0, 0, 0, 0, 0, 0
                                          , 0, 0, 0, 0, 0, 0, 0, 0
                                          , 0, 0, 0, 0, 0, 0, 0, 0
                                          , 0, 0, 0, 0, 0, 0, 0, 0
                                          , 0, 0, 0, 0, 0, 0, 0, 0
                                          , 0, 0, 0, 0, 0, 0, 0, 0 };
    
    /**
     * Stored score per level for scene 1, indexed by level number minus one.
     */
    public static int[] secondHighScores = { 0, 0, 0, 0, 0, 0, 0, 0
                                           , 0, 0, 0, 0, 0, 0, 0, 0
                                           , 0, 0, 0, 0, 0, 0, 0, 0
                                           , 0, 0, 0, 0, 0, 0, 0, 0
                                           , 0, 0, 0, 0, 0, 0, 0, 0
                                           , 0, 0, 0, 0, 0, 0, 0, 0
                                           , 0, 0, 0, 0, 0, 0, 0, 0
                                           , 0, 0, 0, 0, 0, 0, 0, 0 };
    
    /**
     * Stored score per level for scene 2, indexed by level number minus one.
     */
    public static int[] thirdHighScores = { 0, 0, 0, 0, 0, 0, 0, 0
                                            , 0, 0, 0, 0, 0, 0, 0, 0
                                            , 0, 0, 0, 0, 0, 0, 0, 0
                                            , 0, 0, 0, 0, 0, 0, 0, 0
                                            , 0, 0, 0, 0, 0, 0, 0, 0
                                            , 0, 0, 0, 0, 0, 0, 0, 0
                                            , 0, 0, 0, 0, 0, 0, 0, 0
                                            , 0, 0, 0, 0, 0, 0, 0, 0 };
    
         
    /**
     * Copy of the scene-wide stop value. It defaults to 0, while the per-scene indices below
     * default to 1.
     */
    public static int sceneStopIndex   = 0;
    
    /**
     * Star sums per scene. ParseSharedPerferenceData adds to them, so they must be zero before
     * GetStarsCountAndHighScores runs; UpdateStarsCountAndHighScores recomputes them from the
     * arrays instead.
     */
    public static int firstTotalStars  = 0;
    public static int secondTotalStars = 0;
    public static int thirdTotalStars  = 0;
    
    /**
     * Per-scene stop values loaded by GetStopUseIndex, which yields 1 when the key is missing.
     */
    public static int firstStopIndex   = 1;
    public static int secondStopIndex  = 1;
    public static int thirdStopIndex   = 1;
    
    /**
     * Highest unlocked level number per scene, 1-based. UpdateCanUseIndex only raises it and caps
     * it at TOTAL_PASS_COUNT.
     */
    public static int firstCanUseIndex  = 1;
    public static int secondCanUseIndex = 1;
    public static int thirdCanUseIndex  = 1;
    
    /**
     * Which scenes are open. Scene 0 is always open. A later scene opens either when the earlier
     * scene's level 64 has a star on load, or when UpdateCanUseIndex records level 64 of the
     * earlier scene.
     */
    public static boolean firstCanUse  = true;
    public static boolean secondCanUse = false;
    public static boolean thirdCanUse  = false;
    
    /**
     * Audio toggles set by ReadSettingParameter; they default to on when nothing is stored.
     */
    public static boolean soundOpen = true;
    public static boolean musicOpen = true;

    /**
     * Set by ReadSettingParameter and defaults to off when nothing is stored.
     */
    public static boolean colorBilingOpen = false;
    
    /**
     * In-memory bubble count. It stays 0 until ReadSharedPreferences loads it, and ChangeBling
     * adds to it and saves the result.
     */
    public static int bubbleCount = 0;
    
    /**
     * Set by ReadFullAds from the stored ads value; 0 when that was never written.
     */
    public static int adsShow = 0;
    
    /**
     * Picks scene 0, 1 or 2's file and unlock key and returns the stored unlocked level. Any other
     * scene index returns 1 without touching storage.
     */
    public static int GetCanUseIndex(int sceneIndex)
    {
        int index = 1;
        
        switch(sceneIndex)
        {
            case 0:
                index = GetCanUsePassIndex
                        ( TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME
                        , TextureName.PUZZLE_FIRST_CAN_USE_INDEX );
                break;
            case 1:
                index = GetCanUsePassIndex
                        ( TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME
                        , TextureName.PUZZLE_SECOND_CAN_USE_INDEX );
                break;
            case 2:
                index = GetCanUsePassIndex
                        ( TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME
                        , TextureName.PUZZLE_THIRD_CAN_USE_INDEX );
                break;
            default:
                break;
        }
        
        return index;
    }
    
    /**
     * Same routing as GetCanUseIndex but for the stop key. Scene indices outside 0 to 2 return 1
     * without reading anything.
     */
    public static int GetStopUseIndex(int sceneIndex)
    {
        int index = 1;
        
        switch(sceneIndex)
        {
            case 0:
                index = GetStopPassIndex
                        ( TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME
                        , TextureName.PUZZLE_FIRST_STOP_INDEX);
                break;
            case 1:
                index = GetStopPassIndex
                        (TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME
                        , TextureName.PUZZLE_SECOND_STOP_INDEX);
                break;
            case 2:
                index = GetStopPassIndex
                        ( TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME
                        , TextureName.PUZZLE_THIRD_STOP_INDEX );
                break;
            default:
                break;
        }
        
        return index;
    }
    
    /**
     * Returns the integer stored as text under the key. A missing key is written as "1" and 1 is
     * returned; text that does not parse is caught below and also gives 1. Example: stored "12"
     * returns 12.
     */
    public static int GetStopPassIndex(String sharedParferenceName, String stopUseIndexName)
    {
        int index = 1;
        
        try 
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(sharedParferenceName, Context.MODE_PRIVATE);
            
            // contains separates a missing key, which gets seeded, from a present one, which gets
            // parsed. For a present key the "not" default is therefore not what comes back.
            if(sharedPreferences != null && sharedPreferences.contains(stopUseIndexName) == true)
            {  
                editor = sharedPreferences.edit();
                
                String string = sharedPreferences.getString(stopUseIndexName, "not"); // 第二个参数为相关数据不存在时的默认值，根据情况设置。  
                
                // Non-numeric text makes Integer.valueOf throw NumberFormatException. The empty
                // catch swallows it and index stays at its default of 1.
                index = Integer.valueOf(string);
            }
            else
            {
                editor = sharedPreferences.edit();
                
                // Seeding keeps storage in line with the value returned, so the next read finds
                // the key and parses "1".
                editor.putString(stopUseIndexName, "1");  
                
                editor.commit(); // 提交修改
            }
        }
        catch(Exception e)
        {                
           
        }
        
        return index;
    }
    
    /**
     * Sends stopIndex to the file and key of scene 0, 1 or 2; any other scene index writes
     * nothing.
     */
    public static void UpdateStopIndex(int sceneIndex,int stopIndex)
    {
        try
        {
            switch(sceneIndex)
            {
                case 0:
                    LoadStopIndex
                    (TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME
                    ,TextureName.PUZZLE_FIRST_STOP_INDEX
                    ,stopIndex);
                    break;
                case 1:
                    LoadStopIndex
                    (TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME
                    ,TextureName.PUZZLE_SECOND_STOP_INDEX
                    ,stopIndex);
                    break;
                case 2:
                    LoadStopIndex
                    (TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME
                    ,TextureName.PUZZLE_THIRD_STOP_INDEX
                    ,stopIndex);
                    break;
                default:
                    break;
            }
        }
        catch(Exception e)
        {
            
        }
    }
    
    /**
     * Overwrites the key with stopIndex as a decimal string, with no comparison to the old value.
     * commit writes synchronously before returning.
     */
    public static void LoadStopIndex(String sharedParferenceName,String sceneName,int stopIndex)
    {
        try 
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(sharedParferenceName, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        
            editor.putString(sceneName, String.valueOf(stopIndex));  
            
            editor.commit(); // 提交修改
        }
        catch(Exception e)
        {                
           
        }
    }
    
    /**
     * Same read-or-seed pattern as GetStopPassIndex: a missing key is stored as "1" and returns 1,
     * and unparsable text returns 1.
     */
    public static int GetCanUsePassIndex(String sharedParferenceName, String canUseIndexName)
    {
        int index = 1;
        
        try 
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(sharedParferenceName, Context.MODE_PRIVATE);
            
            if(sharedPreferences != null && sharedPreferences.contains(canUseIndexName) == true)
            {  
                editor = sharedPreferences.edit();
                
                String string = sharedPreferences.getString(canUseIndexName, "not"); // 第二个参数为相关数据不存在时的默认值，根据情况设置。  
                
                index = Integer.valueOf(string);
            }
            else
            {
                editor = sharedPreferences.edit();
                
                editor.putString(canUseIndexName, "1");  
                
                editor.commit(); // 提交修改
            }
        }
        catch(Exception e)
        {                
           
        }
        
        return index;
    }
    
    /**
     * Reads the scene-wide stop value from its own file. A missing key is seeded with "0", and
     * both that case and a parse failure return 0.
     */
    public static int GetSceneStopIndex()
    {
        int index = 0;
        
        try 
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_SCENE_NAME, Context.MODE_PRIVATE);
            
            if(sharedPreferences != null && sharedPreferences.contains(TextureName.PUZZLE_SCENE_STOP_INDEX) == true)
            {  
                editor = sharedPreferences.edit();
                
                String string = sharedPreferences.getString(TextureName.PUZZLE_SCENE_STOP_INDEX, "not"); // 第二个参数为相关数据不存在时的默认值，根据情况设置。  
                
                index = Integer.valueOf(string);
            }
            else
            {
                editor = sharedPreferences.edit();
                
                // The seed is "0" here, matching this method's default, unlike the "1" the
                // per-scene readers write.
                editor.putString(TextureName.PUZZLE_SCENE_STOP_INDEX, "0");  
                
                editor.commit(); // 提交修改
            }
        }
        catch(Exception e)
        {                
           
        }
        
        return index;
    }
    
    /**
     * Stores index and updates sceneStopIndex only when the key already exists. If it is missing,
     * the key is seeded with "0" and the field stays unchanged, so the first call only creates the
     * key. GetSceneStopIndex, called during ReadSharedPreferences, creates the key beforehand.
     */
    public static void SetSceneStopIndex(int index)
    {
        try
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_SCENE_NAME, Context.MODE_PRIVATE);
            
            if(sharedPreferences != null && sharedPreferences.contains(TextureName.PUZZLE_SCENE_STOP_INDEX) == true)
            {
                editor = sharedPreferences.edit();
                
                editor.putString(TextureName.PUZZLE_SCENE_STOP_INDEX, String.valueOf(index));  
                
                editor.commit(); // 提交修改
                
                sceneStopIndex = index;
            }
            else
            {
                // This branch ignores the index argument and writes the default instead.
                editor = sharedPreferences.edit();
                
                // 存放数据
                editor.putString(TextureName.PUZZLE_SCENE_STOP_INDEX, "0");  
                
                // 完成提交
                editor.commit(); // 提交修改
            }
        }
        catch(Exception e)
        {                
           
        }
    }
    
    /**
     * Sends one level result to the file and unlock key of scene 0, 1 or 2; other scene indices
     * write nothing.
     */
    public static void UpdateDataToSharedPreference(int sceneIndex, int passIndex, int starsCount, int highScores)
    {
        switch(sceneIndex)
        {
            case 0:
                LoadDataToSharedPreference
                ( TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME
                , TextureName.PUZZLE_FIRST_CAN_USE_INDEX
                , passIndex, starsCount, highScores );
                break;
            case 1:
                LoadDataToSharedPreference
                ( TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME
                , TextureName.PUZZLE_SECOND_CAN_USE_INDEX
                , passIndex, starsCount, highScores );
                break;
            case 2:
                LoadDataToSharedPreference
                ( TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME
                , TextureName.PUZZLE_THIRD_CAN_USE_INDEX
                , passIndex, starsCount, highScores );                
                break;
            default:
                break;
        }
    }
    
    public static void LoadDataToSharedPreference(String sharedParferenceName, String canUseIndex, int passIndex, int starsCount, int highScores)
    {
        try 
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(sharedParferenceName, Context.MODE_PRIVATE);
            
            editor = sharedPreferences.edit();
        
            // Uses the same separator that ParseSharedPerferenceData splits on; changing one side
            // means changing the other.
            editor.putString(String.valueOf(passIndex), String.valueOf(starsCount) + "@@@" + String.valueOf(highScores) );  
            
            editor.commit(); // 提交修改
            
            // GetCanUsePassIndex reopens this same file and replaces the static editor, so the put
            // below goes through that new editor. It also seeds "1" if the key is missing. There
            // is no cap here, so passIndex 64 stores 65.
            if( (passIndex + 1) >= GetCanUsePassIndex(sharedParferenceName, canUseIndex) )
            {
                editor.putString(canUseIndex, String.valueOf(passIndex + 1) );  
                
                editor.commit(); // 提交修改
            }
        }
        catch(Exception e)
        {                
           
        }        
    }
    
    /**
     * Overwrites the arcade unlock value with no comparison. With no try block, any exception,
     * such as from a null currentActivity, reaches the caller.
     */
    public static void SetArcadeCanUseIndex(int passIndex)
    {

        sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
        
        editor = sharedPreferences.edit();
    
        editor.putString("arcade_can_use", String.valueOf(passIndex) );  
        
        editor.commit(); // 提交修改
    }
    
    /**
     * Overwrites the last arcade score; with no try block, failures propagate.
     */
    public static void SetArcadeLastScores(int scores)
    {        
        sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
        
        editor = sharedPreferences.edit();
    
        editor.putString("arcade_last_scores", String.valueOf(scores) );  
        
        editor.commit(); // 提交修改
    }
    
    /**
     * Returns the stored last arcade score. A missing key is seeded with "0", and both that case
     * and a parse failure return 0.
     */
    public static int GetArcadeLastScores()
    {
        int lastScores = 0;
        
        try 
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
            
            if(sharedPreferences != null && sharedPreferences.contains("arcade_last_scores") == true)
            {  
                editor = sharedPreferences.edit();
                
                String string = sharedPreferences.getString("arcade_last_scores", "not"); 
                
                lastScores = Integer.valueOf(string);
            }
            else
            {
                editor = sharedPreferences.edit();
                
                editor.putString("arcade_last_scores", "0");  
                
                editor.commit(); // 提交修改
            }
        }
        catch(Exception e)
        {                
           
        }
        
        return lastScores;
    }
    
    /**
     * Saves the count to the shop file only; the bubbleCount field is left unchanged.
     */
    public static void SetBubbleCount(int bubbleCount)
    {
        sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_shop", Context.MODE_PRIVATE);
        
        editor = sharedPreferences.edit();

        editor.putString("shootbubble_bubbleCount", String.valueOf(bubbleCount) );  
        
        editor.commit(); // 提交修改
    }
    
    /**
     * Starts from 3 when nothing is stored: the key is seeded with "3" and 3 is returned, as it
     * also is when the stored text fails to parse.
     */
    public static int GetBubbleCount()
    {
        int bubbleCount = 3;
        
        try 
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_shop", Context.MODE_PRIVATE);
            
            if(sharedPreferences != null && sharedPreferences.contains("shootbubble_bubbleCount") == true)
            {  
                editor = sharedPreferences.edit();
                
                String string = sharedPreferences.getString("shootbubble_bubbleCount", "not"); 
                
                bubbleCount = Integer.valueOf(string);
            }
            else
            {
                editor = sharedPreferences.edit();
                
                editor.putString("shootbubble_bubbleCount", "3");  
                
                editor.commit(); // 提交修改
            }
        }
        catch(Exception e)
        {                
           
        }
        
        return bubbleCount;
    }
    
    /**
     * Adds the signed change to the in-memory count and saves the new total. Example: bubbleCount
     * 3 with ChangeBling(-1) stores "2". The field must already be loaded, or the sum starts from
     * 0.
     */
    public static void ChangeBling(int fireBubbleCount)
    {
        bubbleCount += fireBubbleCount;
        
        SetBubbleCount(bubbleCount);
    }
    
    /**
     * Posts message 6 to the activity's handler, then clears the flag, so further calls do nothing
     * while the flag stays false.
     */
    public static void HideAds()
    {
        if (ShootBubbleActivity.is_ads_show)
        {   
            ((ShootBubbleActivity) ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(6);
            
            ShootBubbleActivity.is_ads_show = false;
        }        
    }
    
    /**
     * Saves the ads value only; adsShow is not updated here.
     */
    public static void SetShowAds(int adsShow)
    {
        sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_show_ads", Context.MODE_PRIVATE);
        
        editor = sharedPreferences.edit();

        editor.putString("shootbubble_ads_show", String.valueOf(adsShow) );  
        
        editor.commit(); // 提交修改
    }
    
    /**
     * Returns the stored ads value. A missing key is seeded with "0", and both that case and
     * unparsable text return 0.
     */
    public static int GetShowAds()
    {
        int showAds = 0;
        
        try 
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_show_ads", Context.MODE_PRIVATE);
            
            if(sharedPreferences != null && sharedPreferences.contains("shootbubble_ads_show") == true)
            {  
                editor = sharedPreferences.edit();
                
                String string = sharedPreferences.getString("shootbubble_ads_show", "not"); 
                
                showAds = Integer.valueOf(string);
            }
            else
            {
                editor = sharedPreferences.edit();
                
                editor.putString("shootbubble_ads_show", "0");  
                
                editor.commit(); // 提交修改
            }
        }
        catch(Exception e)
        {                
           
        }
        
        return showAds;
    }
    
    /**
     * Same read-or-seed logic as the other readers, with default 1. It has no try block, so a
     * parse failure or a null activity throws to the caller.
     */
    public static int GetArcadeCanUseIndex()
    {
        int index = 1;
        
        sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
        
        if(sharedPreferences != null && sharedPreferences.contains("arcade_can_use") == true)
        {  
            editor = sharedPreferences.edit();
            
            String string = sharedPreferences.getString("arcade_can_use", "not"); // 第二个参数为相关数据不存在时的默认值，根据情况设置。  
            
            index = Integer.valueOf(string);
        }
        else
        {
            editor = sharedPreferences.edit();
           
            editor.putString("arcade_can_use", "1");  

            editor.commit(); // 提交修改
        }
        
        return index;
    }
    
    /**
     * Overwrites the stored arcade score with no check against the previous value; exceptions are
     * swallowed.
     */
    public static void SetArcadeSceneHighScores(int highScores)
    {
        try 
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
            
            editor = sharedPreferences.edit();
        
            editor.putString("arcade_highscores", String.valueOf(highScores) );  
            
            editor.commit(); // 提交修改
        }
        catch(Exception e)
        {                
           
        }
    }
    
    /**
     * Returns 0 when the key is missing and, unlike the other readers, writes no seed. It has no
     * try block, so unparsable text throws to the caller.
     */
    public static int GetArcadeSceneHighScores()
    {
        int index = 0;
        
        sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
        
        // This editor is never committed, so nothing is written by this method.
        editor = sharedPreferences.edit();
        
        if(sharedPreferences != null && sharedPreferences.contains("arcade_highscores") == true)
        {  
            editor = sharedPreferences.edit();
            
            String string = sharedPreferences.getString("arcade_highscores", "not"); 
            
            index = Integer.valueOf(string);
        }
        
        return index;
    }
    
    /**
     * Reads from the cached arrays, not from storage, so it only reflects storage after
     * ReadSharedPreferences or UpdateStarsCountAndHighScores. passIndex is 1-based: 1 reads slot 0
     * and 64 reads slot 63. A value of 0 or 65, or a scene outside 0 to 2, returns 0.
     */
    public static int GetHighScoresByScenePassIndex(int sceneIndex,int passIndex)
    {
        int highScores = 0;
        
        if(sceneIndex == 0)
        {
            if(firstHighScores !=null)
            {
                if(passIndex - 1 >= 0 && passIndex - 1 < firstHighScores.length)
                {
                    highScores = firstHighScores[passIndex - 1];
                }
            }
        }
        else if(sceneIndex == 1)
        {
            if(secondHighScores !=null)
            {
                if(passIndex - 1 >= 0 && passIndex - 1 < secondHighScores.length)
                {
                    highScores = secondHighScores[passIndex - 1];
                }
            }
        }
        else if(sceneIndex == 2)
        {
            if(thirdHighScores !=null)
            {
                if(passIndex - 1 >= 0 && passIndex - 1 < thirdHighScores.length)
                {
                    highScores = thirdHighScores[passIndex - 1];
                }
            }
        }
        
        return highScores;
    }
    
    
    /**
     * Writes stars and score for one level to both storage and the cached arrays. Previous values
     * are replaced even when lower, and the scene's star total is recomputed. A passIndex outside
     * 1 to 64 is still stored under its key but skips the arrays. The unlock index is not changed
     * here.
     */
    public static void UpdateStarsCountAndHighScores(int sceneIndex,int passIndex,int starsCount,int scores)
    {
        if(sceneIndex == 0)
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            
            // Same "stars@@@score" format that LoadDataToSharedPreference writes and
            // ParseSharedPerferenceData reads.
            editor.putString(String.valueOf(passIndex), String.valueOf(starsCount) + "@@@" + String.valueOf(scores) );  
            
            editor.commit(); // 提交修改
            
            if(firstSceneStarsCount !=null)
            {             
                if(passIndex - 1 >= 0 && 
                   passIndex - 1 < firstSceneStarsCount.length)
                {
                    firstSceneStarsCount[passIndex - 1] = starsCount;
                }
            }
            
            // Summing every slot keeps the total equal to the array. Example: slots holding 3, 2
            // and then a new 1 give firstTotalStars 6.
            firstTotalStars = 0;
            
            if(firstSceneStarsCount !=null)
            {
                for(int i = 0; i < firstSceneStarsCount.length; ++i)
                {
                    firstTotalStars += firstSceneStarsCount[i];
                }
            }
            
            // Scores are stored only after the star total is rebuilt; the two arrays are
            // independent, so this order does not affect either result.
            if(firstHighScores !=null)
            {
                if(passIndex - 1 >= 0 && 
                   passIndex - 1 < firstHighScores.length)
                {
                    firstHighScores[passIndex - 1] = scores;
                }
            }
        }
        else if(sceneIndex == 1)
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            
            editor.putString(String.valueOf(passIndex), String.valueOf(starsCount) + "@@@" + String.valueOf(scores) );  
            
            editor.commit(); // 提交修改
            
            if(secondSceneStarsCount !=null)
            {
                if(passIndex - 1 >= 0 && 
                   passIndex - 1 < secondSceneStarsCount.length)
                {
                    secondSceneStarsCount[passIndex - 1] = starsCount;
                }
            }
            
            secondTotalStars = 0;
            
            if(secondSceneStarsCount !=null)
            {
                for(int i = 0; i < secondSceneStarsCount.length; ++i)
                {
                    secondTotalStars += secondSceneStarsCount[i];
                }
            }
            
            if(secondHighScores !=null)
            {
                if(passIndex - 1 >= 0 && 
                   passIndex - 1 < secondHighScores.length)
                {
                    secondHighScores[passIndex - 1] = scores;
                }
            }
            
        }
        else if(sceneIndex == 2)
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            
            editor.putString(String.valueOf(passIndex), String.valueOf(starsCount) + "@@@" + String.valueOf(scores) );  
            
            editor.commit(); // 提交修改
            
            if(thirdSceneStarsCount !=null)
            {
                if(passIndex - 1 >= 0 && 
                   passIndex - 1 < thirdSceneStarsCount.length)
                {
                    thirdSceneStarsCount[passIndex - 1] = starsCount;
                    
                    thirdTotalStars += (starsCount - thirdSceneStarsCount[passIndex - 1]);
                }
            }
            
            thirdTotalStars = 0;
            
            if(thirdSceneStarsCount !=null)
            {
                for(int i = 0; i < thirdSceneStarsCount.length; ++i)
                {
                    thirdTotalStars += thirdSceneStarsCount[i];
                }
            }
            
            if(thirdHighScores !=null)
            {
                if(passIndex - 1 >= 0 && 
                   passIndex - 1 < thirdHighScores.length)
                {
                    thirdHighScores[passIndex - 1] = scores;
                }
            }
        }
    }
    
    /**
     * Raises a scene's unlocked level to passIndex + 1 when that is higher than the cached field,
     * capped at TOTAL_PASS_COUNT. It compares against the field, not the stored value, so the
     * field must be loaded first. Example: passIndex 5 with firstCanUseIndex 3 stores "6".
     * passIndex 2 adds nothing, and the commit writes no change.
     */
    public static void UpdateCanUseIndex(int sceneIndex,int passIndex)
    {
        if(sceneIndex == 0)
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences
            (TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, Context.MODE_PRIVATE);
            
            editor = sharedPreferences.edit();
            
            // For passIndex 64, 65 fails this test, so the else branch pins the unlock index at
            // 64.
            if( (passIndex+1) <= TOTAL_PASS_COUNT )
            {
                if( (passIndex + 1) > firstCanUseIndex )
                {
                    editor.putString(TextureName.PUZZLE_FIRST_CAN_USE_INDEX, String.valueOf(passIndex+1) );
                    
                    firstCanUseIndex = (passIndex + 1);
                }   
            }
            else
            {
                // The cap applies to any passIndex of 64 or more, and it overwrites even when the
                // field is already 64.
                editor.putString(TextureName.PUZZLE_FIRST_CAN_USE_INDEX, String.valueOf(TOTAL_PASS_COUNT) );
                
                firstCanUseIndex = TOTAL_PASS_COUNT;
            }                
            
            editor.commit(); // 提交修改
            
            // Opening the next scene is kept in memory only. On the next load,
            // ReadSharedPreferences derives the flag from stars on level 64 instead.
            if( passIndex == TOTAL_PASS_COUNT )
            {
                secondCanUse = true;
            }
        }
        else if(sceneIndex == 1)
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences
            (TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME, Context.MODE_PRIVATE);
            
            editor = sharedPreferences.edit();            
            
            if( (passIndex+1) <= TOTAL_PASS_COUNT )
            {
                if( (passIndex + 1) > secondCanUseIndex )
                {
                    editor.putString(TextureName.PUZZLE_SECOND_CAN_USE_INDEX, String.valueOf(passIndex+1) );
                    
                    secondCanUseIndex = (passIndex + 1);
                }
            }
            else
            {
                editor.putString(TextureName.PUZZLE_SECOND_CAN_USE_INDEX, String.valueOf(TOTAL_PASS_COUNT) );
                
                secondCanUseIndex = TOTAL_PASS_COUNT;
            }   
            
            editor.commit(); // 提交修改
            
            // Finishing scene 1's level 64 opens scene 2 in memory; scene 2 has no following
            // scene, so its branch sets no flag.
            if( passIndex == TOTAL_PASS_COUNT )
            {
                thirdCanUse = true;
            }
        }
        else if(sceneIndex == 2)
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences
            (TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
         
            if( (passIndex+1) <= TOTAL_PASS_COUNT )
            {
                if( (passIndex + 1) > thirdCanUseIndex )
                {
                    editor.putString(TextureName.PUZZLE_THIRD_CAN_USE_INDEX, String.valueOf(passIndex+1) );
                    
                    thirdCanUseIndex = (passIndex + 1);
                }
            }
            else
            {
                editor.putString(TextureName.PUZZLE_THIRD_CAN_USE_INDEX, String.valueOf(TOTAL_PASS_COUNT) );
                
                thirdCanUseIndex = TOTAL_PASS_COUNT;
            }   
            
            editor.commit(); // 提交修改
        }
    }
    
    /**
     * Rebuilds all cached progress. The order matters: InitStaticData zeroes everything, the
     * indices are read (seeding missing keys, so a first run writes defaults), totals are zeroed
     * before GetStarsCountAndHighScores adds to them, and the scene flags are decided only once
     * the arrays are filled.
     */
    public static void ReadSharedPreferences()
    {
        
        // Resetting first means values from an earlier load or from gameplay cannot leak into the
        // new state.
        InitStaticData();
        
        sceneStopIndex = GetSceneStopIndex();
        
        firstCanUseIndex  = GetCanUseIndex(0);
        // ParseSharedPerferenceData accumulates into this, so it must start from zero here.
        firstTotalStars   = 0;
        firstStopIndex    = GetStopUseIndex(0);
        
        secondCanUseIndex = GetCanUseIndex(1);
        secondTotalStars  = 0;
        secondStopIndex   = GetStopUseIndex(1);
        
        thirdCanUseIndex  = GetCanUseIndex(2);
        thirdTotalStars   = 0;
        thirdStopIndex    = GetStopUseIndex(2);
        
        bubbleCount       = GetBubbleCount();
        
        // Fills all six arrays and the three totals from the three scene files.
        GetStarsCountAndHighScores();
        
        // 第一个场景始终开放，后续场景在前一场景最后一关有星时开放
        firstCanUse  = true;
        
        // Slot TOTAL_PASS_COUNT-1 is level 64; one star there opens scene 1.
        if(firstSceneStarsCount[TOTAL_PASS_COUNT-1] >= 1)
        {
            secondCanUse = true;
        }
        
        // One star on scene 1's level 64 opens scene 2, independent of whether scene 1 itself is
        // open.
        if(secondSceneStarsCount[TOTAL_PASS_COUNT-1] >= 1)
        {
            thirdCanUse = true;
        }
    }
    
    /**
     * Kept separate from ReadSharedPreferences, so the ads value is loaded only when this is
     * called.
     */
    public static void ReadFullAds()
    {
        adsShow = GetShowAds();
    }
    
    /**
     * Resets every cached value to its default without touching storage. Arrays are zeroed in
     * place, so code holding references to them sees the reset.
     */
    public static void InitStaticData()
    {
        if(firstSceneStarsCount != null )
        {
            for(int i = 0; i < firstSceneStarsCount.length; ++i)
            {
                firstSceneStarsCount[i] = 0;
            }
        }
        
        if(secondSceneStarsCount != null )
        {
            for(int i = 0; i < secondSceneStarsCount.length; ++i)
            {
                secondSceneStarsCount[i] = 0;
            }
        }
        
        if(thirdSceneStarsCount != null )
        {
            for(int i = 0; i < thirdSceneStarsCount.length; ++i)
            {
                thirdSceneStarsCount[i] = 0;
            }
        }
        
        if(firstHighScores != null )
        {
            for(int i = 0; i < firstHighScores.length; ++i)
            {
                firstHighScores[i] = 0;
            }
        }
        
        if(secondHighScores != null )
        {
            for(int i = 0; i < secondHighScores.length; ++i)
            {
                secondHighScores[i] = 0;
            }
        }
        
        if(thirdHighScores != null )
        {
            for(int i = 0; i < thirdHighScores.length; ++i)
            {
                thirdHighScores[i] = 0;
            }
        }
        
        firstTotalStars  = 0;
        secondTotalStars = 0;
        thirdTotalStars  = 0;
        
        firstCanUseIndex  = 1;
        secondCanUseIndex = 1;
        thirdCanUseIndex  = 1;
        
        firstStopIndex   = 1;
        secondStopIndex  = 1;
        thirdStopIndex   = 1;
        
        sceneStopIndex = 0;
        
        bubbleCount = 0;
        
        firstCanUse  = true;
        secondCanUse = false;
        thirdCanUse  = false;
    }
    
    /**
     * For each scene, reads keys "1" to "64" and hands each value to ParseSharedPerferenceData for
     * slot i. A missing key or a parse exception zeroes that slot's stars and score. The editors
     * opened here are never used to write.
     */
    public static void GetStarsCountAndHighScores()
    {
        sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        
        for(int i = 0; i < TOTAL_PASS_COUNT; ++i)
        {
            String data = sharedPreferences.getString(String.valueOf(i+1), "not");  
            
            // For a missing key getString returns the default object itself, which this reference
            // comparison detects; a stored value goes to the parser.
            if(data != "not")
            {
                try
                {
                    ParseSharedPerferenceData(firstSceneStarsCount,firstHighScores,i,data,0);
                }
                catch(Exception e)
                {
                    // The parser sets the score before the stars, so a bad stars part can leave a
                    // score behind; these lines clear both.
                    firstSceneStarsCount[i] = 0;
                    firstHighScores[i]    = 0;
                }
                
            }
            else
            {
                firstSceneStarsCount[i] = 0;
                firstHighScores[i]    = 0;
            }
        }
        
        sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        
        for(int i = 0; i < TOTAL_PASS_COUNT; ++i)
        {
            String data = sharedPreferences.getString(String.valueOf(i+1), "not");  
            
            if(data != "not")
            {
                try
                {
                    ParseSharedPerferenceData(secondSceneStarsCount,secondHighScores,i,data,1);
                }
                catch(Exception e)
                {
                    secondSceneStarsCount[i] = 0;
                    secondHighScores[i]    = 0;
                }
                
            }
            else
            {
                secondSceneStarsCount[i] = 0;
                secondHighScores[i]    = 0;
            }
        }
        
        sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        
        for(int i = 0; i < TOTAL_PASS_COUNT; ++i)
        {
            String data = sharedPreferences.getString(String.valueOf(i+1), "not");  
            
            if(data != "not")
            {
                try
                {
                    ParseSharedPerferenceData(thirdSceneStarsCount,thirdHighScores,i,data,2);
                }
                catch(Exception e)
                {
                    thirdSceneStarsCount[i] = 0;
                    thirdHighScores[i]    = 0;
                }
                
            }
            else
            {
                thirdSceneStarsCount[i] = 0;
                thirdHighScores[i]    = 0;
            }
        }
    }
    
    public static void ParseSharedPerferenceData(int[] starsCount,int[] highScores,int i,String data,int sceneIndex)
    {
        int index = data.indexOf("@@@");
        
        // A value with no separator counts as an empty result: both slots become 0 and the total
        // is unchanged.
        if(index == -1)
        {
            if(starsCount != null && highScores != null)
            {
                if(i < starsCount.length && i < highScores.length)
                {
                    starsCount[i] = 0;
                    highScores[i]    = 0;
                }
            }
        }
        else
        {
            String countString = data.substring(0,index);
            // Everything after the three separator characters is the score, including any further
            // separators, which then fail to parse.
            String scoresString = data.substring(index+3,data.length());
            
            if(starsCount != null && highScores != null)
            {
                if(i < starsCount.length && i < highScores.length)
                {
                    // If the score fails to parse, the NumberFormatException goes to the caller
                    // before the stars or total change. If the stars fail, the score has already
                    // been written, and the caller zeroes it.
                    highScores[i] = Integer.valueOf(scoresString);
                    starsCount[i] = Integer.valueOf(countString);
                    
                    if(sceneIndex == 0)
                    {
                        firstTotalStars += starsCount[i];
                    }
                    else if(sceneIndex == 1)
                    {
                        secondTotalStars += starsCount[i];
                    }
                    else if(sceneIndex == 2)
                    {
                        thirdTotalStars += starsCount[i];
                    }                           
                }
            }
        }
    }
    
    /**
     * Loads the three toggles, falling back to true, true and false for missing keys. These are
     * stored with putBoolean, so a non-boolean value under the same key throws inside getBoolean;
     * the catch then leaves the remaining fields as they were.
     */
    public static void ReadSettingParameter()
    {
        try
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_setting_parameter", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            
            // The contains check makes a missing key give the default explicitly, matching the
            // getBoolean default.
            if(sharedPreferences.contains("sound_open") == true)
            {
                soundOpen = sharedPreferences.getBoolean("sound_open", true);
            }
            else
            {
                soundOpen = true;
            }
            
            if(sharedPreferences.contains("music_open") == true)
            {
                musicOpen = sharedPreferences.getBoolean("music_open", true);
            }
            else
            {
                musicOpen = true;
            }
            
            if(sharedPreferences.contains("colorBiling_open") == true)
            {
                colorBilingOpen = sharedPreferences.getBoolean("colorBiling_open", false);
            }
            else
            {
                colorBilingOpen = false;
            }
        }
        catch(Exception e)
        {
            
        }
    }
    
    /**
     * Saves the sound toggle only; soundOpen is not changed here.
     */
    public static void UpdateSoundSetting(boolean status)
    {
        try
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_setting_parameter", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            
            editor.putBoolean("sound_open", status);  
            
            editor.commit(); // 提交修改
        }
        catch(Exception e)
        {
            
        }
    }
    
    /**
     * Saves the music toggle only; musicOpen is not changed here.
     */
    public static void UpdateMusicSetting(boolean status)
    {
        try
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_setting_parameter", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            
            editor.putBoolean("music_open", status);  
            
            editor.commit(); // 提交修改
        }
        catch(Exception e)
        {
            
        }
    }
    
    /**
     * Saves the colour toggle only; colorBilingOpen is not changed here.
     */
    public static void UpdateColorBilingSetting(boolean status)
    {
        try
        {
            sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_setting_parameter", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            
            editor.putBoolean("colorBiling_open", status);  
            
            editor.commit(); // 提交修改
        }
        catch(Exception e)
        {
            
        }
    }
}
