// Host stand-in.
package gama.gaml.compilation;

public record GamaHelper(String name, Class<?> skill, IGamlAdditions.Action action) {}
