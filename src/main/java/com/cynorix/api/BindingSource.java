package com.cynorix.api;

public interface BindingSource {
}
