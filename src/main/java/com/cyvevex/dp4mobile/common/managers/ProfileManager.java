package com.cyvevex.dp4mobile.common.managers;

import android.content.Context;

import app.model.tree.ProfileItem;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import json.JsonArray;
import json.JsonObject;

import sdk.app.runtime.core.fields.FieldProvider;

/**
 * The account store and the field provider.
 */
public class ProfileManager {
    /** The file in the app's files folder that holds the accounts. */
    public static final String FILE = "accounts.json";
    private static final ProfileManager store = new ProfileManager();
    private static final FieldProvider fieldProvider = new FieldProvider();
    private final Accounts accounts = new Accounts();

    public static ProfileManager getAccountStore() {
        return store;
    }

    public static FieldProvider getFieldProvider() {
        return fieldProvider;
    }

    public Accounts getAccounts() {
        return accounts;
    }

    /**
     * Writes each account's name and lock, in order, to the accounts file, through the context the
     * flow controller holds.
     */
    public void save() {
        JsonArray list = new JsonArray();
        for (ProfileItem account : accounts.getItems()) {
            JsonObject entry = new JsonObject();
            entry.put("name", account.getName());
            entry.put("locked", account.isLocked());
            list.add(entry);
        }
        Context context = FlowController.getInstance().getContext();
        try (OutputStream out = context.openFileOutput(FILE, Context.MODE_PRIVATE)) {
            out.write(list.toJsonString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Accounts {
        private final List<ProfileItem> items = new ArrayList<>();

        /** The live list of accounts. */
        public List<ProfileItem> getItems() {
            return items;
        }

        public void remove(ProfileItem account) {
            items.remove(account);
        }
    }
}
