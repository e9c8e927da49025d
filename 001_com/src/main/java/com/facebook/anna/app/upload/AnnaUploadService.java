package com.facebook.anna.app.upload;

/** The upload service that GeneratedAnnaModule binds (894); nothing calls into it. */
public class AnnaUploadService {}
