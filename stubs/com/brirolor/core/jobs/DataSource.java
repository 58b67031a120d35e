/*
 * Stand-in for an outside type that no registry serves: the source of a job, named in a listener
 * method that nothing calls here.
 */
package com.brirolor.core.jobs;

public interface DataSource
{
}
