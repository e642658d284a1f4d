// Host stand-in.
package gama.gaml.species;

import java.util.*;

public interface ISpecies {
	List<Map<String, Object>> getAgents();
}
