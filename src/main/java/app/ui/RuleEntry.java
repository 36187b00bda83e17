/*
 * Collects one rule's name, packages and included and excluded paths while the rule is built. The
 * add methods append to lists that the getters return as they are, so a change made through a
 * returned list shows in the entry.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import app.core.module.model.rule.path.kind.PathType;

/** One named rule being built: its packages and its included and excluded paths. */
public class RuleEntry {
    private final String name;
    private final List<String> packages = new ArrayList<>();
    private final List<PathRule> includes = new ArrayList<>();
    private final List<PathRule> excludes = new ArrayList<>();

    public RuleEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getPackages() {
        return packages;
    }

    public List<PathRule> getIncludes() {
        return includes;
    }

    public List<PathRule> getExcludes() {
        return excludes;
    }

    public void addPackage(String packageName) {
        packages.add(packageName);
    }

    /**
     * Wraps the path and type in a new PathRule; duplicates are kept, because the list is a plain
     * ArrayList.
     */
    public void addInclude(String path, PathType type) {
        includes.add(new PathRule(path, type));
    }

    public void addExclude(String path, PathType type) {
        excludes.add(new PathRule(path, type));
    }
}
