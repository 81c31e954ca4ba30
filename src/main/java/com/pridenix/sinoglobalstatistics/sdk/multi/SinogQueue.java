/*
 * First-in, first-out queue contract used for the SDK's task list: enter adds at the tail and pop
 * removes from the head.
 */
package com.pridenix.sinoglobalstatistics.sdk.multi;

public interface SinogQueue<E> {
	public void clear ();
	public void enter (E element);
	public E get ();
	public int getCapacity ();
	public boolean isEmpty ();
	public E pop ();
	public int size ();
}
