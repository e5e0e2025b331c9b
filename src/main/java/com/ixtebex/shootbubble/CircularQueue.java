/*
 * Keeps the most recent integer samples, such as frame rates, in a fixed-capacity ring with a
 * running sum, so their mean needs no rescan. Once full, each push replaces the oldest sample.
 */
package com.ixtebex.shootbubble;

/** 
 * 类说明：循环队列
 */
public class CircularQueue {

	private final int MAX_SIZE       = 1000;
	private final float DEFAULT       = 60;
	private       int size            = 0;
	private       int front           = 0;
	private       int rear            = 0;
	private       int sum             = 0;
	private       int[] data          = null;
	private       int length          = 0;
	
	/** 
	 * 设置循环队列的大小
	 * @param size 循环队列的大小
	 */
	public CircularQueue(int size) {
		
		this.size = size;
		
		if (this.size <= MAX_SIZE) {
			
			// One extra slot stays empty so that front == rear means empty and a gap of size means
			// full.
			data = new int[this.size + 1];
			
		}
		
	}
	
	/** 
	 * 压入循环队列
	 * @param fps 帧率数据
	 */
	public void PushData(int fps) {
		
		if (isQueueFull()) {
			
			// The oldest value at front leaves the sum and front moves past it: with size 3
			// holding 60, 50, 40, pushing 30 gives sum 120 and mean 40.
			sum = sum + fps - data[front];
			data[rear] = fps;
			// Adding size + 1 before the modulo keeps the index non-negative; the result is the
			// next slot, wrapping to 0.
			front = (front + 1 + size + 1) % (size + 1);
			rear = (rear + 1 + size + 1) % (size + 1);
		
		} else {
			
			sum += fps;
			data[rear] = fps;
			rear = (rear + 1 + size + 1) % (size + 1);
			length++;
			
		}
		
	}
	
	/** 
	 * 获取平均值
	 * @return 平均值
	 */
	public float GetMean() {
		
		float mean = 0.0f;
		
		if (isQueueEmpty()) {
			
			// An empty queue reports 60 instead of dividing by zero.
			mean = DEFAULT;
			
		} else if (isQueueFull()) {
			
			mean = (float)sum / size;
			
		} else {
			
			mean = (float)sum / length;
			
		}
		
		return mean;
		
	}
	
	/** 
	 * 获取队列所有元素的和
	 * @return 队列所有元素的和
	 */
	public int GetSum() {
		
		return sum;
		
	}
	
	/** 
	 * 获取循环队列头部的位置
	 * @return 循环队列头部的位置
	 */
	public int GetFront() {
		
		return front;
		
	}
	
	/** 
	 * 获取循环队列尾部的位置
	 * @return 循环队列尾部的位置
	 */
	public int GetRear() {
		
		return rear;
		
	}
	
	/** 
	 * 队列是否满
	 * @return 队列是否满
	 */
	public boolean isQueueFull() {
		
		int used = (rear - front + size + 1) % (size + 1);
		
		return size == used;
		
	}
	
	/** 
	 * 队列是否是空的
	 * @return 队列是否是空的
	 */
	public boolean isQueueEmpty() {
		
		return front == rear;
		
	}
	
}
