package com.free.vpn.proxy.hotspot.data.remote.api.conf

/**
 * Retrofit API of the config server (base URL placeholder `https://config.example/`, DependencyFactory #1).
 * No file in the tree calls a method on it yet (ConfigSyncer's bodies are TODO()); its calls come
 * with their callers and response models.
 */
interface ConfigApi
