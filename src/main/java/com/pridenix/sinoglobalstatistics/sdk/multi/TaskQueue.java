/*
 * Growable circular array queue. head and rear index the oldest and newest slots, wrapping modulo
 * capacity, and head is -1 when the queue is empty. enter grows a full array by 10 slots, and pop
 * shrinks the array to size plus 10 once capacity is at least three times size. Both rebuild the
 * array with elements packed from index 0.
 */
package com.pridenix.sinoglobalstatistics.sdk.multi;

/**
 * 任务队列,先进先出
 * 
 */
public class TaskQueue<E> implements SinogQueue<E>{
	private int rear, size, head;
	private Object[] elements;
	/**
	 * Starting capacity; the int constructor only raises it, so a request below 10 still gets 10
	 * slots.
	 */
	private int capacity = 10;

	public TaskQueue() {
		elements = new Object[capacity];
		size = 0;
		head = -1;
		rear = -1;
	}

	public TaskQueue(int capacity) {
		if (capacity > this.capacity) {
			this.capacity = capacity;
		}
		elements = new Object[this.capacity];
		size = 0;
		head = -1;
		rear = -1;
	}

	public TaskQueue(TaskQueue<E> queue) {
		// The copy gets 10 spare slots, with the elements packed from index 0 in queue order.
		Object[] temp = new Object[queue.size() + 10];
		copyElements(queue, temp);
		elements = temp;
		head = 0;
		rear = queue.size - 1;
		size = queue.size;
		capacity = size + 10;
	}

	/**
	 * 私有的方法 loaction:讲该线性表的元素复制到newElements中 此循环队列只能从第一个元素到最后一个元素进行头到尾复制.
	 */
	private void copyElements(TaskQueue queue, Object newElements[]) {
		// Walks from head to rear modulo capacity, so it expects a non-empty queue; e.g. capacity
		// 10, head 8, rear 1 copies slots 8, 9 and 0, then slot 1 last.
		if (newElements.length < queue.size) {
			throw new RuntimeException();
		}
		int j = queue.head;
		int i = 0;
		for (; (j % queue.capacity) != queue.rear; ++i, ++j) {
			newElements[i] = queue.elements[j % queue.capacity];
		}
		newElements[i] = queue.elements[queue.rear];
	}

	@Override
	public void clear() {
		head = -1;
		size = 0;
	}

	@Override
	public synchronized void enter(E e) {
		if (size == elements.length) {// 循环队列已经满了.
			Object[] temp = new Object[size + 10];// 原先队列的容量加10为队列的总容量.
			copyElements(this, temp);// 将队列element复制到temp个数组中去.
			elements = temp;
			// ======================修改 head 和 rear的值==============
			head = 0;
			rear = size - 1;
			// ======================修改 capacity 的值==============
			capacity += 10;
		}
		// head of -1 marks an empty queue, so the first element goes to slot 0 wherever earlier
		// elements sat.
		if (head == -1) {
			elements[0] = e;
			head = 0;
			rear = 0;
		} else {
			// Example: with capacity 10, rear 9 wraps to slot 0.
			rear = (rear + 1) % capacity;// 到达数组末尾后回到开头.
			elements[rear] = e;
		}
		++size;
	}

	@SuppressWarnings("unchecked")
	@Override
	public E get() {
		if (head == -1) {
			throw new RuntimeException();
		}
		return (E) elements[head];
	}

	@Override
	public int getCapacity() {
		return capacity;
	}

	@Override
	public boolean isEmpty() {
		return size == 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized E pop() {
		if (size == 0) {
			throw new RuntimeException();// 队列为空
		}
		Object temp = elements[head];
		--size;
		if (size == 0) {
			head = -1;
		} else {
			head = (head + 1) % capacity;
		}
		if (size > 0) {
			// Integer division: capacity 30 with 9 left gives 3, so the array is rebuilt with 19
			// slots; with 10 left, 30/10 is also 3, giving 20.
			if ((capacity / size) >= 3) {// 剩余的元素不超过总长度的三分之一,重新分配一个较小的数组.

				Object[] old = new Object[size + 10];
				copyElements(this, old);
				this.elements = old;
				// ========================更新head和rear以及capacity的值.
				head = 0;
				rear = size - 1;
				capacity = size + 10;
			}
		}
		return (E) temp;
	}

	@Override
	public synchronized int size() {
		return size;
	}

	@Override
	public String toString() {
		StringBuffer info = new StringBuffer();
		info.append("[");
		if (size == 0) {
			return info.append("]").toString();
		}
		int point = head;
		while ((point % capacity) != this.rear) {
			info.append(elements[point % this.capacity] + ",");
			++point;
		}
		info.append(elements[rear]);
		info.append("]");
		return info.toString();
	}
}
