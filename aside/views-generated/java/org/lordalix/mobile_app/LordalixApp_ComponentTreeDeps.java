/*
 * Declares an empty package-private class with no fields or methods.
 */
package org.lordalix.mobile_app;

class LordalixApp_ComponentTreeDeps {
}
