// Stand-in for Sentry Android Replay's ReplayState (absent from the served sentry-android-replay 7.14.0): the states of a session replay.
package io.sentry.android.replay

enum class ReplayState { INITIAL, STARTED, RESUMED, PAUSED, STOPPED, CLOSED }
