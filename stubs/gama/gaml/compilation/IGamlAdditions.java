// Host stand-in.
package gama.gaml.compilation;

import gama.core.runtime.IScope;
import gama.gaml.species.ISpecies;
import gaml.additions.rjava.GamlAdditions;
import java.util.*;

public interface IGamlAdditions {
	Map<String, Operator> REGISTRY = new HashMap<>();
	Class<?> SC = IScope.class, O = Object.class, S = String.class, SP = ISpecies.class;
	int[] AI = {};
	String[] AS = {};

	void initialize() throws Exception;

	default String[] S(String... names) {
		return names;
	}

	default Object Ti(Class<?> type) {
		return null;
	}

	default Object _arg(Object... args) {
		return null;
	}

	default Object desc(Object... args) {
		return null;
	}

	default void _operator(String[] names, Object m, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Operator operator, Object i) {
		REGISTRY.put(names[0], operator);
	}

	default void _action(GamaHelper action, Object description, Object method) {
		REGISTRY.put(action.name(), (scope, os) -> action.action().run(scope, null, action.skill().getConstructor().newInstance(), null));
	}

	default void _skill(String name, Class<?> skill, String... species) {}

	interface Operator {
		Object get(IScope scope, Object... operands) throws Exception;
	}

	interface Action {
		Object run(IScope scope, Object agent, Object skill, Object arguments);
	}

	record Children(Object... children) {}

	static void main(String[] args) throws Exception {
		new GamlAdditions().initialize();
		ISpecies people = () -> List.of(Map.of("name", "Ann", "age", 31), Map.of("name", "Bob", "age", 45));
		args[0] = "people <- " + REGISTRY.get("to_R_dataframe").get(null, people) + "\n" + args[0];
		Object result = null;
		for (String name : List.of("startR", "R_eval", "R_eval_script")) {
			result = REGISTRY.get(name).get(arg -> arg.equals("command") ? args[0] : args[1]);
			System.out.println(result);
		}
		System.out.println(REGISTRY.get("to_R_data").get(null, result));
		System.exit(0);
	}
}
