package util.q.a.f;

import util.crypto.ValueCodec;

/** The marker of a generated JSON adapter under its scrambled name; the tree's own is {@link ValueCodec}. */
public interface b extends ValueCodec {
}
