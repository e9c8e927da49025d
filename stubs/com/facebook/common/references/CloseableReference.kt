// Stand-in for fbcore's CloseableReference (Fresco, not served): only named as a type here.
package com.facebook.common.references

abstract class CloseableReference<T>
