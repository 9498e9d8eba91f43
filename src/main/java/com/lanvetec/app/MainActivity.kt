package com.lanvetec.app

import android.app.Activity

class MainActivity : Activity()
