package com.free.vpn.proxy.hotspot

// Other names that the merged module lambdas give the container's classes.

typealias BeanDefinition = FactoryMapping
typealias BeanSpec = FactoryMapping
typealias SingleInstanceFactory = SingletonProvider
typealias SingletonHolder = SingletonProvider
typealias FactoryInstanceFactory = DefaultContextResolver
typealias FactoryProvider = DefaultContextResolver
typealias ScopeRegistry = ScopeTable
typealias Kind = DefinitionKind
typealias InjectionParams = DefinitionParameters
