/*
 * Registers an observer with the application's model data so it hears of changes after each write.
 */
package merlin.actions;

import merlin.MerlinApp;

import thunderheadeng.util.IEventObserver;

public class SelectionObserver {
	// every change of the model counts, whatever the class
	public static void add(IEventObserver obs, Class<?> type) {
		MerlinApp.getApp().getData().addObserver(obs);
	}
}
