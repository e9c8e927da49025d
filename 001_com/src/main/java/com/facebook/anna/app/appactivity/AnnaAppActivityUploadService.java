package com.facebook.anna.app.appactivity;

/** The app-activity upload service that GeneratedAnnaModule binds (893); nothing calls into it. */
public class AnnaAppActivityUploadService {}
