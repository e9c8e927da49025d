package com.facebook.anna.app.appactivity.config
