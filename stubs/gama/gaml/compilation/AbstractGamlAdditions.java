// Host stand-in.
package gama.gaml.compilation;

public abstract class AbstractGamlAdditions implements IGamlAdditions {}
