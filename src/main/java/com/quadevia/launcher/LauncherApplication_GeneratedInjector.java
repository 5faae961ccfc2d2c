/*
 * Hilt entry-point interface for LauncherApplication, installed in the singleton component. It
 * declares no members of its own.
 */
package com.quadevia.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LauncherApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface LauncherApplication_GeneratedInjector {
}
