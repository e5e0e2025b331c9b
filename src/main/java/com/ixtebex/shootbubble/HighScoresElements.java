package com.ixtebex.shootbubble;

/** 
 * 类说明：最高分中加入的元素信息，包括玩家姓名，得分
 */
public class HighScoresElements {
	
	/**
	 * One high-score entry; scores is a boxed Long and may hold null.
	 */
	public String      name; // 姓名
	public Long        scores; // 得分
	
	/** 
	 * 构造方法，设置姓名和得分
	 * @param name 姓名
	 * @param scores 分数
	 */
	public HighScoresElements(String name, Long scores) {
		
		this.name = name;
		this.scores = scores;
		
	}
	
}
