/*
 * Asks each ImageHeaderParser in list order for an image's orientation or type and returns the
 * first answer that is not UNKNOWN. The source can be an InputStream, a ByteBuffer or a
 * ParcelFileDescriptorRewinder. The public methods prepare the source so that each parser starts
 * reading at the same place: a stream is marked once and reset after every parser, and a file
 * descriptor is rewound and reopened for every parser. The private loops c and g decide which
 * parser's answer wins, and they take the work for a single parser as an f_2 or g_2 callback.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

public final class d_2 {
  /**
   * A null stream returns -1 at once, without asking any parser.
   */
  public static int a(List<ImageHeaderParser> parsers, final InputStream is, final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }
    InputStream markSupportedStream = is;

    // Streams without mark support are wrapped in a pool-backed RecyclableBufferedInputStream so
    // that mark and reset work. Streams that already support marking are used as they are.
    if (!markSupportedStream.markSupported()) {
      markSupportedStream = new RecyclableBufferedInputStream(markSupportedStream, byteArrayPool);
    }
    final InputStream isWrapper = markSupportedStream;
    // Mark the stream so we can reset it later and get 5MB of buffer.
    isWrapper.mark(5 * 1024 * 1024);
    // The reset runs in finally, so the next parser still starts at the marked position when a
    // parser throws or reads only part of the header.
    return c(parsers, new f_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(isWrapper, byteArrayPool);
        } finally {
          isWrapper.reset();
        }
      }
    });
  }

  /**
   * Each parser gets its own buffered stream, opened on the descriptor right after a rewind. The
   * stream is closed afterwards and any error from close is swallowed. The descriptor is rewound
   * again so the next parser, or the caller, starts at the beginning.
   */
  public static int b(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder fileDescriptorOpener,
      final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
    return c(parsers, new f_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorOpener.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          fileDescriptorOpener.rewindAndGet();
        }
      }
    });
  }

  /**
   * Parsers are tried in list order, and the loop stops at the first result other than
   * UNKNOWN_ORIENTATION. For example, with [p1 gives UNKNOWN, p2 gives 6, p3], the result is 6 and
   * p3 is never called. An empty list returns UNKNOWN_ORIENTATION, and an IOException from any
   * parser ends the loop and propagates.
   */
  private static int c(List<ImageHeaderParser> parsers,
      f_2 operation) throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final int orientation = operation.a(parser);
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return orientation;
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  /**
   * This works like the orientation lookup for streams, but asks for the image type. A null stream
   * gives ImageType.UNKNOWN.
   */
  public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers, final InputStream is,
      final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    }

    InputStream markSupportedStream = is;
    if (!markSupportedStream.markSupported()) {
      markSupportedStream = new RecyclableBufferedInputStream(markSupportedStream, byteArrayPool);
    }
    final InputStream isWrapper = markSupportedStream;
    // Mark the stream so we can reset it later and get 5MB of buffer.
    isWrapper.mark(5 * 1024 * 1024);

    return g(parsers, new g_2() {
      @Override
      public ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(isWrapper);
        } finally {
          isWrapper.reset();
        }
      }
    });
  }

  /**
   * The same buffer object is passed to every parser, and this method neither marks nor rewinds
   * it.
   */
  public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ByteBuffer buffer)
      throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return g(parsers, new g_2() {
      @Override
      public ImageType a(ImageHeaderParser parser) throws IOException {
        return parser.getType(buffer);
      }
    });
  }

  /**
   * This works like the descriptor-based orientation lookup. It reopens and rewinds the descriptor
   * around every parser's getType call.
   */
  public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder fileDescriptorOpener, final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
    return g(parsers, new g_2() {
      @Override
      public ImageType a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorOpener.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          fileDescriptorOpener.rewindAndGet();
        }
      }
    });
  }

  /**
   * This returns the first type that is not UNKNOWN, in list order. An empty list, or a list where
   * every parser answers UNKNOWN, gives ImageType.UNKNOWN.
   */
  private static ImageType g(List<ImageHeaderParser> parsers,
      g_2 operation) throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final ImageType type = operation.a(parser);
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageType.UNKNOWN;
  }

  /**
   * This callback runs the orientation query for one parser. c calls it once per parser until one
   * gives a known answer.
   */
  private interface f_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * This callback runs the type query for one parser and is driven by g.
   */
  private interface g_2 {
    ImageType a(ImageHeaderParser parser) throws IOException;
  }
}
