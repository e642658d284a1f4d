/*
 * Connects to an embedded R session through JRI, converting values in both directions. startR
 * creates the main R engine once, and it must run before either eval entry point, which use that
 * engine directly. eval turns numeric and string results into Java lists and returns anything else
 * as raw content. toRData and toRDataFrame build R source text from Java values and from a
 * species' agent maps.
 */
package gama.experimental.rjava;

import gama.core.runtime.IScope;
import gama.gaml.species.ISpecies;
import java.util.*;
import org.rosuda.JRI.*;

public class RSkill {

	public String startR(IScope scope) {
		if (Rengine.getMainEngine() == null) {
			new Rengine(new String[] { "--vanilla" }, false, null);
		}
		return "R runs";
	}

	public Object primREval(IScope scope) {
		// The braces make R evaluate several statements as one block whose value is that of the
		// last statement.
		return eval("{" + scope.getStringArg("command") + "\n}");
	}

	public Object primREvalScript(IScope scope) {
		// source() returns a list, and $value selects the value of the script's last expression.
		return eval("source('" + scope.getStringArg("file_path") + "')$value");
	}

	static Object eval(String command) {
		REXP x = Rengine.getMainEngine().eval(command);
		return x == null ? null : switch (x.getType()) {
			case REXP.XT_ARRAY_DOUBLE -> Arrays.stream(x.asDoubleArray()).boxed().toList();
			case REXP.XT_ARRAY_INT -> Arrays.stream(x.asIntArray()).boxed().toList();
			case REXP.XT_STR, REXP.XT_ARRAY_STR -> Arrays.asList(x.asStringArray());
			default -> x.getContent();
		};
	}

	public static Object toRData(IScope scope, Object o) {
		if (o instanceof List<?> list) {
			return "c(" + String.join(",", list.stream().map(e -> "" + toRData(scope, e)).toList()) + ")";
		}
		// true gives TRUE, 3 stays 3, and Ann gives "Ann"; a list such as [1, "a"] becomes
		// c(1,"a").
		return o instanceof Number ? o : o instanceof Boolean ? ("" + o).toUpperCase() : "\"" + o + "\"";
	}

	public static String toRDataFrame(IScope scope, ISpecies species) {
		List<String> rows = new ArrayList<>();
		for (Map<String, Object> agent : species.getAgents()) {
			List<String> row = new ArrayList<>();
			// The TreeMap sorts attribute names, so every row lists columns in the same order:
			// {name=Ann, age=31} gives list(age=31,name="Ann").
			new TreeMap<>(agent).forEach((name, value) -> row.add(name + "=" + toRData(scope, value)));
			rows.add("list(" + String.join(",", row) + ")");
		}
		return "rbind.data.frame(" + String.join(",", rows) + ")";
	}
}
