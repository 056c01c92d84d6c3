package com.free.vpn.proxy.hotspot

// The roles AppServiceContainer serves: the application, its services and workers, the injected
// screens, and the view models that outlive an activity.
interface ApplicationEntryPoint

interface ServiceEntryPoint

interface InjectorEntryPoint

interface ActivityRetainedEntryPoint

interface GeneratedComponentContract
