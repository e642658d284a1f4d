// Host stand-in.
package gama.core.runtime;

public interface IScope {
	String getStringArg(String name);
}
