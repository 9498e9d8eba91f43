package com.lanvetec.app

import android.content.Context
import backend.BackendServer
import java.net.URI

/** Starts the backend stand-in in-process on the port of the app's setting. */
fun startBackend(context: Context): BackendServer =
    BackendServer(URI(context.getString(R.string.api_base_url)).port).start()
