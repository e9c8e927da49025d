package androidx.media3.extractor.text;

/** An output buffer to be used with instances of {@link SimpleSubtitleDecoder}. */
/* package */ final class SimpleSubtitleOutputBuffer extends SubtitleOutputBuffer {
  private final SimpleSubtitleDecoder owner;

  public SimpleSubtitleOutputBuffer(SimpleSubtitleDecoder owner) {
    this.owner = owner;
  }

  /**
   * Release is delegated to the owning decoder, which receives this buffer itself.
   */
  @Override
  public final void release() {
    owner.releaseOutputBuffer(this);
  }
}
