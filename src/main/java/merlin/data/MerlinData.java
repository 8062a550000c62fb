/*
 * Holds the whole editable model: fixed top-level composites wired under root, the selection, name
 * generators and the active floor, with a read-write lock guarding changes. Writers call
 * beginWrite and endWrite around a change. When the outermost write lock is released, every
 * observer is told once on the Swing thread, with a new Events. ui runs a task on the event
 * dispatch thread from any thread and waits for its result. read replaces the model from a
 * line-based text format and resolves names against what earlier lines added, so a line must come
 * after the lines it refers to.
 */
package merlin.data;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import lombok.SneakyThrows;

import merlin.Intl;
import merlin.data.egress.Floor;
import merlin.data.egress.FloorComp;
import merlin.data.egress.agents.OccProfileComp;
import merlin.data.egress.agents.VehicleShapeComp;
import merlin.data.egress.geom.EgressDoor;
import merlin.data.egress.geom.IEgressComp;
import merlin.data.egress.geom.Room;
import merlin.data.egress.scripting.BehaviorRoot;
import merlin.data.material.Material;
import merlin.geom.Geometry;

import thunderheadeng.units.UnitDouble;
import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;

// observers hear of each change when the write lock ends
public class MerlinData {
	public final FloorComp floors = new FloorComp();
	public final Composite<Material> materials = new Composite<>(Intl.intl("Materials"));
	public final Composite<ImportedGeom> geometry = new Composite<>(Intl.intl("Imported Geometry"));
	public final Composite<OccSourceObj> occSources = new Composite<>(Intl.intl("Occupant Sources"));
	public final BehaviorRoot behaviors = new BehaviorRoot();
	public final OccProfileComp profiles = new OccProfileComp();
	public final VehicleShapeComp vehicleShapes = new VehicleShapeComp();
	public final AssistedEvacTeamComp assistedEvacTeams = new AssistedEvacTeamComp();
	/**
	 * Holds the top-level composites in the order the constructor sets. getAll searches from here,
	 * so any composite not listed is invisible to it.
	 */
	public final Composite<Composite<?>> root = new Composite<>(Intl.intl("Model"));
	public final INameGenerator profNameGen = new NameGenerator(Intl.intl("Profile"));
	public final INameGenerator vehicleShapeNameGen = new NameGenerator(Intl.intl("Vehicle Shape"));
	public final INameGenerator assistedEvacTeamNameGen = new NameGenerator(Intl.intl("Team"));
	public final Selection selection = new Selection();
	public final Hierarchy hierarchy = new Hierarchy();
	public final GeomLocation geomLocation = new GeomLocation(this);
	/**
	 * Null until a floor is set; read resets it.
	 */
	public Floor activeFloor;

	private final ReentrantReadWriteLock d_lock = new ReentrantReadWriteLock();
	/**
	 * Copy-on-write lets notification iterate over the list while observers are added from another
	 * thread.
	 */
	private final List<IEventObserver> d_observers = new CopyOnWriteArrayList<>();

	public MerlinData() {
		root.setMembers(List.of(floors, materials, geometry, occSources, behaviors, profiles, vehicleShapes,
			assistedEvacTeams));
	}

	public void beginRead() {
		d_lock.readLock().lock();
	}

	public void endRead() {
		d_lock.readLock().unlock();
	}

	public void beginWrite() {
		d_lock.writeLock().lock();
	}

	public void endWrite() {
		d_lock.writeLock().unlock();
		// Unlocks first and notifies only once this thread no longer holds the write lock, so
		// nested writes notify once, at the outermost end. The writer blocks until the observers
		// have run.
		if ( !d_lock.isWriteLockedByCurrentThread() )
			ui(() -> d_observers.forEach(o -> o.update(new Events())));
	}

	@SneakyThrows
	public <T> T ui(Callable<T> task) {
		// FutureTask captures the task's result or exception; get then returns the result or
		// throws ExecutionException, which SneakyThrows lets escape unchecked.
		FutureTask<T> t = new FutureTask<>(task);
		// On the event dispatch thread the task runs directly, because invokeAndWait throws when
		// called there.
		if ( SwingUtilities.isEventDispatchThread() )
			t.run();
		else
			SwingUtilities.invokeAndWait(t);
		return t.get();
	}

	public void ui(Runnable task) {
		// Executors.callable wraps the Runnable so that it returns null.
		ui(Executors.callable(task));
	}

	public void addObserver(IEventObserver obs) {
		d_observers.add(obs);
	}

	public <T> List<T> getAll(Class<T> type) {
		// Walks the whole tree on every call, root included, and returns matches in depth-first
		// order.
		return Hierarchy.subtree(root).stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	// no filter: all of them
	public <T> List<T> getAll(Class<T> type, Predicate<? super T> filter) {
		// Builds on getAll, so it also walks the full tree; the list returned cannot be modified.
		return getAll(type).stream().filter(o -> filter == null || filter.test(o)).toList();
	}

	// in place of the model; the format is in the README
	public void read(Reader in) {
		beginWrite();
		try {
			// Empties every top-level composite but keeps the composites themselves, so references
			// to them stay valid.
			for ( Composite<?> c : root.getMembers() )
				c.getMembers().clear();
			selection.clear();
			activeFloor = null;
			// Each line is split on semicolons, and the first field picks the kind; unknown kinds
			// are skipped. Example: floor;3 adds a floor whose working Z is 3 in
			// Geometry.LENGTH_UNIT.
			for ( String line : new BufferedReader(in).lines().collect(Collectors.toList()) ) {
				String[] f = line.split(";");
				switch ( f[0] ) {
				case "floor" -> floors.add(new Floor(new UnitDouble(Double.parseDouble(f[1]), Geometry.LENGTH_UNIT)));
				case "room", "door", "exit" -> {
					double z = Double.parseDouble(f[2]);
					// The fourth field holds x0 y0 x1 y1 separated by spaces, and the z from the
					// third field serves as both bottom and top. Example: room;R1;0;0 0 5 4 gives
					// bounds {0,0,0,5,4,0}.
					double[] e = Arrays.stream(f[3].split(" ")).mapToDouble(Double::parseDouble).toArray();
					double[] b = { e[0], e[1], z, e[2], e[3], z };
					// The component goes to the highest floor at or below z; with no floor that
					// low, [0] is null and the add throws, so floor lines must come first. An exit
					// line makes an EgressDoor flagged true, a door line one flagged false.
					FloorComp.surrounding(floors.getMembers(), z)[0].add(f[0].equals("room") ? new Room(f[1], b)
						: new EgressDoor(f[1], b, f[0].equals("exit")));
				}
				case "material" -> materials.add(new Material(f[1]));
				// Material names are separated by commas and must already be defined; byName
				// throws NoSuchElementException otherwise.
				case "geom" -> geometry.add(new ImportedGeom(f[1], Arrays.stream(f[2].split(","))
					.map(n -> byName(Material.class, n)).collect(Collectors.toList())));
				case "source" -> {
					// The type is upper-cased for valueOf, so region or door in any case works;
					// any other name throws.
					OccSourceObj s = new OccSourceObj(f[1], OccSourceObj.OccSourceType.valueOf(f[2].toUpperCase()));
					// The component is looked up among the rooms and doors already read.
					s.setProperty(OccSourceObj.PROP_COMPONENT, byName(IEgressComp.class, f[3]));
					occSources.add(s);
				}
				default -> {}
				}
			}
		} finally {
			// The lock is always released, so observers hear of the load even when a line fails
			// partway; the lines read so far stay in place.
			endWrite();
		}
	}

	private <T extends IMerlinObj> T byName(Class<T> type, String name) {
		// The first match by name in tree order wins; later objects with the same name are never
		// found.
		return getAll(type).stream().filter(o -> name.equals(o.getName())).findFirst().orElseThrow();
	}
}
