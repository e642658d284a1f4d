/*
 * Registers R-related GAML extensions, namely two operators, three actions and one skill, each
 * backed by a method of RSkill. The initialize method runs operator, action and skill registration
 * in that order. Each registration pairs a reflective getMethod lookup with a lambda that calls
 * the same method directly, so renaming an RSkill method or changing its signature throws
 * NoSuchMethodException during initialization.
 */
package gaml.additions.rjava;

import gama.experimental.rjava.RSkill;
import gama.gaml.compilation.AbstractGamlAdditions;
import gama.gaml.compilation.GamaHelper;
import gama.gaml.compilation.IGamlAdditions;
import gama.gaml.species.ISpecies;

public class GamlAdditions extends AbstractGamlAdditions {

	public GamlAdditions() {}

	@Override
	public void initialize() throws SecurityException, NoSuchMethodException {
		initializeOperator();
		initializeAction();
		initializeSkill();
	}

	public void initializeOperator() throws SecurityException, NoSuchMethodException {
		// The lambda passes the first operand through uncast, while to_R_dataframe below casts it
		// to ISpecies, so a non-null operand of another type fails there with ClassCastException.
		_operator(
			S("to_R_data"),
			RSkill.class.getMethod("toRData", SC, O),
			null, AI, O, false, -13, 16, -299, -13, (scope, os) -> RSkill.toRData(scope, os[0]),
			false);
		_operator(
			S("to_R_dataframe"),
			RSkill.class.getMethod("toRDataFrame", SC, SP),
			null, AI, S, false, -13, 16, -299, -13, (scope, os) -> RSkill.toRDataFrame(scope, (ISpecies) os[0]),
			false);
	}

	public void initializeAction() throws SecurityException, NoSuchMethodException {
		// Each action lambda casts the support object to RSkill and ignores the agent and last
		// parameter, passing only the scope.
		_action(new GamaHelper("R_eval_script", RSkill.class, (scope, agent, support, o) -> ((RSkill) support).primREvalScript(scope)),
			desc("primitive", new IGamlAdditions.Children(_arg(
				"file_path",
				4,
				true)), "name", "R_eval_script", "type", Ti(O), "virtual", "false"),
			RSkill.class.getMethod("primREvalScript", SC));
		_action(new GamaHelper("startR", RSkill.class, (scope, agent, support, o) -> ((RSkill) support).startR(scope)),
			desc("primitive", new IGamlAdditions.Children(), "name", "startR", "type", Ti(S), "virtual",
				"false"),
			RSkill.class.getMethod("startR", SC));
		_action(new GamaHelper("R_eval", RSkill.class, (scope, agent, support, o) -> ((RSkill) support).primREval(scope)),
			desc("primitive", new IGamlAdditions.Children(_arg(
				"command",
				4,
				true)), "name", "R_eval", "type", Ti(O), "virtual", "false"),
			RSkill.class.getMethod("primREval", SC));
	}

	public void initializeSkill() {
		// The skill name must match the "RSkill" class binding used by the actions above.
		_skill("RSkill", RSkill.class, AS);

	}

}
