// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.utils.collections;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Values sit in key-less entries of a HashMap and are iterated in the HashMap's order.
 */
public class IntMap<V> implements Iterable<IntMap.Entry<V>> {
	private final HashMap<Integer, Entry<V>> entries;

	public IntMap(int capacity) {
		entries = new HashMap<Integer, Entry<V>>(capacity);
	}

	public void put(int key, V value) {
		entries.put(key, new Entry<V>(value));
	}

	public V get(int key) {
		Entry<V> entry = entries.get(key);
		return entry == null ? null : entry.value;
	}

	public void remove(int key) {
		entries.remove(key);
	}

	public void clear() {
		entries.clear();
	}

	@Override
	public Iterator<Entry<V>> iterator() {
		return entries.values().iterator();
	}

	public static class Entry<V> {
		private final V value;

		Entry(V value) {
			this.value = value;
		}

		public V getValue() {
			return value;
		}
	}
}
