/*
 * Identifies a task by its name together with its class, with value equality so keys work in hash
 * maps and sets. The constructor rejects null, so equals and hashCode never meet a null field.
 */
package com.cisco.common.task;

import java.io.Serializable;

/**
 * Identifies a task by its name and its task class; two tasks of different
 * classes may share a name.
 */
public class TaskKey implements Serializable {

  private static final long serialVersionUID = -6415830462253171420L;

  private String name;

  private Class taskClass;

  public TaskKey(final String name, final Class taskClass) {
    if (name == null || taskClass == null) {
      throw new IllegalArgumentException("Task name and class cannot be null");
    }
    this.name = name;
    this.taskClass = taskClass;
  }

  public String getName() {
    return name;
  }

  public Class getTaskClass() {
    return taskClass;
  }

  public boolean equals(final Object obj) {
    if (!(obj instanceof TaskKey)) {
      return false;
    }
    TaskKey other = (TaskKey) obj;
    return name.equals(other.name) && taskClass.equals(other.taskClass);
  }

  public int hashCode() {
    // Hashes the class name rather than the Class object; equal keys share a class and so a name,
    // which keeps this consistent with equals.
    return name.hashCode() * 31 + taskClass.getName().hashCode();
  }

  public String toString() {
    return name + "(" + taskClass.getName() + ")";
  }
}
