package com.quadevia.launcher.allapps.search;

/**
 * Interface for a search algorithm implementation.
 */
public interface SearchAlgorithm {
}
