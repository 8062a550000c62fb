/*
 * Starts the application once and reloads the sample model before every test, then gives tests
 * helpers to drive Swing as a user would. Tests change the model through edit, which brackets the
 * change with beginWrite and endWrite on the event thread. They then call run: it fires an action,
 * hands each answer to the next dialog that appears, and finally waits for threads named after the
 * action, so assertions see finished results. The helpers all, click, says and name find
 * components by type or by text anywhere inside a container.
 */
package merlin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;

import lombok.SneakyThrows;

import merlin.actions.Undo;
import merlin.data.IMerlinObj;
import merlin.data.MerlinData;

// the program as it starts, on the sample model, and the answers that a user gives to its dialogs
public abstract class UiTest {
	/**
	 * A static initializer runs once, when the first test class loads, so every test class shares
	 * one running application and one MerlinData; only load resets the model between tests.
	 */
	static final MerlinData md = start();

	@SneakyThrows
	static MerlinData start() {
		MerlinApp.main(new String[0]);
		return MerlinApp.getApp().getData();
	}

	@BeforeEach
	@SneakyThrows
	void load() {
		// The path is relative, so tests must run with the project root as the working directory.
		md.read(new FileReader("src/main/resources/sample.model"));
	}

	// runs the hook's op and waits for it; each answer is given to the next dialog shown
	@SafeVarargs
	@SneakyThrows
	static void run(Action hook, Consumer<Dialog>... answers) {
		// The event's source is the main frame, its id is 0 and its command is null.
		hook.actionPerformed(new ActionEvent(MerlinApp.getApp().getMainFrame(), 0, null));
		for ( Consumer<Dialog> a : answers )
			answer(a);
		// Waits for every live thread whose name equals the action's NAME. If none is running when
		// the snapshot is taken, it returns at once.
		join((String) hook.getValue(Action.NAME));
	}

	/**
	 * Gives the last showing Dialog in the order Window.getWindows lists them, or null when no
	 * dialog is showing.
	 */
	static Dialog newest() {
		Dialog d = null;
		for ( Window w : Window.getWindows() )
			if ( w instanceof Dialog && w.isShowing() )
				d = (Dialog) w;
		return d;
	}

	// the answer is given to the newest dialog shown, which then closes or opens another
	@SneakyThrows
	static void answer(Consumer<Dialog> answer) {
		Dialog d = null;
		// Polls up to 200 times with a 50 ms sleep after each try, which is about 10 s. If no
		// dialog has appeared by then, d stays null and the answer receives null. The sleep sits
		// in the update clause, so one extra 50 ms passes even after a dialog is found.
		for ( int i = 0; d == null && i < 200; i++, Thread.sleep(50) )
			d = newest();
		// An effectively final copy, so the lambda below can capture it.
		Dialog shown = d;
		// The answer runs on the event thread, and this call blocks until the answer returns.
		SwingUtilities.invokeAndWait(() -> answer.accept(shown));
		// Waits until this dialog is no longer the newest showing one, either because it closed or
		// because a newer dialog opened. The wait has no limit, so an answer that leaves its
		// dialog open blocks here.
		while ( newest() == shown )
			Thread.sleep(20);
	}

	@SneakyThrows
	static void join(String thread) {
		for ( Thread t : Thread.getAllStackTraces().keySet() )
			if ( t.getName().equals(thread) )
				t.join();
	}

	/**
	 * Searches depth first, with each component listed before its own children. Tests that pick
	 * get(0) or get(1) rely on this order.
	 */
	static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for ( Component k : c.getComponents() ) {
			if ( type.isInstance(k) )
				found.add(type.cast(k));
			if ( k instanceof Container )
				found.addAll(all((Container) k, type));
		}
		return found;
	}

	static void click(Container c, String text) {
		// Clicks the first button whose text matches exactly; if no button matches, get throws
		// NoSuchElementException.
		all(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get().doClick();
	}

	static <T extends IMerlinObj> T obj(Class<T> type, String name) {
		// Returns the first object of the type with exactly this name, and throws if there is
		// none.
		return md.getAll(type).stream().filter(o -> name.equals(o.getName())).findFirst().get();
	}

	@SneakyThrows
	static void onUi(Runnable r) {
		SwingUtilities.invokeAndWait(r);
	}

	static void edit(Runnable change) {
		onUi(() -> {
			md.beginWrite();
			change.run();
			md.endWrite();
		});
	}

	static void name(Dialog d, String name) {
		// Types into the first text field in the dialog's component order, then confirms with OK.
		all(d, JTextField.class).get(0).setText(name);
		click(d, "OK");
	}

	static void says(Dialog d, String text) {
		// Passes the expected text as the assertion message, so a failure shows which message was
		// missing; OK then closes the dialog.
		assertTrue(all(d, JLabel.class).stream().anyMatch(l -> text.equals(l.getText())), text);
		click(d, "OK");
	}

	static void undo() {
		// The action gets a null event, so undo must not depend on the event.
		Undo.UNDO.actionPerformed(null);
	}
}
