/*
 * STAND-IN for a Firebase Crashlytics internal type (the SDK is not served by Maven Central).
 * Type only: the project passes it through and reads none of its members.
 */
package com.google.firebase.crashlytics.internal.model;

/**
 * The app, OS and device data of a session (not modelled here).
 */
public class StaticSessionData {
}
