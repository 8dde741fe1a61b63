package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Body of face/login-multiple: several users' selfie bodies at once. */
public class UserBodyMultiple {
    @SerializedName("users")
    private List<UserBody> users;
}
