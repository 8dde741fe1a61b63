package util.keyparams;

/** Extra information kept with a Binding; no caller reads a member of it. */
public class BindingInfo {
}
