/*
 * Empty class with no members, fields, state or behaviour of its own.
 */
package com.solderen.app;

public final class SoldeRenApp_ComponentTreeDeps {
  
}
