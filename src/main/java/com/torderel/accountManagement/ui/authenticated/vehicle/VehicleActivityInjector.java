/*
 * Copies injected objects into VehicleActivity's layout manager, adapter and presenter fields
 * through static setters. It writes the fields directly, which is why those fields have package
 * access, and it must run before onCreate calls setupViews.
 */
package com.torderel.accountManagement.ui.authenticated.vehicle;

import androidx.recyclerview.widget.LinearLayoutManager;

// Assigns the injected dependencies to VehicleActivity's fields.
public final class VehicleActivityInjector {
    public static void setLayoutManager(VehicleActivity owner, LinearLayoutManager component) {
        owner.layoutManager = component;
    }

    public static void setAdapter(VehicleActivity owner, VehicleAdapter component) {
        owner.adapter = component;
    }

    public static void setPresenter(VehicleActivity owner, VehiclePresenter<VehicleView> component) {
        owner.presenter = component;
    }
}
