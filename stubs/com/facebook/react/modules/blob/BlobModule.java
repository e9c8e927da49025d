// Stand-in for React Native's BlobModule (com.facebook.react.modules.blob): the native module that
// keeps binary data for JavaScript; only its type is handed on here.
package com.facebook.react.modules.blob;

public class BlobModule {}
