JRI = /usr/lib/R/site-library/rJava/jri
ARGS = 'mean(people$$age)' tests/script.R

run:
	javac -d out -cp $(JRI)/JRI.jar $$(find src stubs -name '*.java')
	R_HOME=/usr/lib/R java -Djava.library.path=$(JRI) -cp out:$(JRI)/JRI.jar gama.gaml.compilation.IGamlAdditions $(ARGS)

test:
	$(MAKE) -s run | diff - tests/expected.txt
