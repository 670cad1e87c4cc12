/*
 * Declares an abstract type that combines a2_2 and t0_2, used by HandlerFactory as the type of its
 * main-thread dispatcher.
 */
package app.handler

import c8.a2_2
import c8.t0_2

abstract class MainDispatcher : a2_2(), t0_2
