package com.facebook.quicklog;

/** Sees each marker once it has ended. */
public interface QuickEventVisitor {
  void visit(QuickEvent event);
}
