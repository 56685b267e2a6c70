/*
 * Empty package-private class with no members or annotations.
 */
package com.welrolor.lianlian.np;

class MyApplication_ComponentTreeDeps {
}
