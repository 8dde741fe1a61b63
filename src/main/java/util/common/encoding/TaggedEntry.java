package util.common.encoding;

/** The given object under the given context tag. */
public class TaggedEntry extends TaggedElement {
    public TaggedEntry(boolean explicit, int tag, EncodableObject object) {
        super(explicit, tag, object);
    }
}
