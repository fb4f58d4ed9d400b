/*
 * Each static factory below wraps its arguments in one of the nested subclasses, and those
 * subclasses only store the field names and values in the abstract bases. No factory checks its
 * arguments or looks at a schema. Trees are built by nesting these results through
 * Expression.and/or, not, or the list builders, whose lists stay open to add(). Path is the one
 * builder with state: it keeps an association prefix and puts it in front of field names, giving
 * plain expressions that carry dotted names.
 */
package com.cisco.common.persistence.query;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * The Exprs class builds the where expressions of a QueryCriteria. Each kind
 * of expression is a nested class; the persistence layer (the Hibernate
 * criteria converters and DirectSQLQuery) reads them back by their class.
 */
public class Exprs
{
   /**
    * Every member is static, so there is nothing to instantiate.
    */
   private Exprs()
   {
   }

   /** field = value */
   public static class Eq extends BinaryExpression
   {
      /**
       * Expression is Serializable, so each nested class keeps this fixed id; a serialized
       * expression reads back only while the id of its class is unchanged.
       */
      private static final long serialVersionUID = 1L;

      public Eq(String field, Object value)
      {
         super(field, value);
      }
   }

   /** field = value, ignoring the case of a string value */
   public static class EqIgnoreCase extends BinaryExpression
   {
      private static final long serialVersionUID = 1L;

      public EqIgnoreCase(String field, Object value)
      {
         super(field, value);
      }
   }

   /** field <> value */
   public static class Ne extends BinaryExpression
   {
      private static final long serialVersionUID = 1L;

      public Ne(String field, Object value)
      {
         super(field, value);
      }
   }

   /** field < value */
   public static class Lt extends BinaryExpression
   {
      private static final long serialVersionUID = 1L;

      public Lt(String field, Object value)
      {
         super(field, value);
      }
   }

   /** field <= value */
   public static class Le extends BinaryExpression
   {
      private static final long serialVersionUID = 1L;

      public Le(String field, Object value)
      {
         super(field, value);
      }
   }

   /** field > value */
   public static class Gt extends BinaryExpression
   {
      private static final long serialVersionUID = 1L;

      public Gt(String field, Object value)
      {
         super(field, value);
      }
   }

   /** field >= value */
   public static class Ge extends BinaryExpression
   {
      private static final long serialVersionUID = 1L;

      public Ge(String field, Object value)
      {
         super(field, value);
      }
   }

   /** field like pattern */
   public static class Like extends LikeExpression
   {
      private static final long serialVersionUID = 1L;

      public Like(String field, Object value)
      {
         // A Like has no escape character and is case-sensitive. The like() factory builds a bare
         // LikeExpression instead, so a Like exists only when it is constructed directly.
         super(field, value, null, false);
      }
   }

   /** field like pattern, ignoring case */
   public static class LikeIgnoreCase extends LikeExpression
   {
      private static final long serialVersionUID = 1L;

      public LikeIgnoreCase(String field, Object value)
      {
         // Differs from Like only in the ignoreCase flag being true; likeIgnoreCase() likewise
         // returns a bare LikeExpression, not this class.
         super(field, value, null, true);
      }
   }

   /** field is null */
   public static class IsNull extends UnaryExpression
   {
      private static final long serialVersionUID = 1L;

      public IsNull(String field)
      {
         super(field);
      }
   }

   /** field is not null */
   public static class NotNull extends UnaryExpression
   {
      private static final long serialVersionUID = 1L;

      public NotNull(String field)
      {
         super(field);
      }
   }

   /** value1 <= field <= value2 */
   public static class Between extends TernaryExpression
   {
      private static final long serialVersionUID = 1L;

      public Between(String field, Object value1, Object value2)
      {
         // The bounds are kept in the given order as value1 and value2, without comparing them, so
         // swapped bounds reach the persistence layer as they are.
         super(field, value1, value2);
      }
   }

   /** field in (values) */
   public static class In extends NaryExpression
   {
      private static final long serialVersionUID = 1L;

      public In(String field, Collection values)
      {
         super(field, values);
      }
   }

   /** every field of the map equals its value */
   public static class AllEq extends BinaryObjectExpression
   {
      private static final long serialVersionUID = 1L;

      public AllEq(String path, Map values)
      {
         // The map is kept as given, not copied, so later changes to it show in the expression; a
         // null path means the fields belong to the queried object itself.
         super(path, values);
      }
   }

   /** the object id equals the value */
   public static class ObjectIdsEq extends BinaryRootExpression
   {
      private static final long serialVersionUID = 1L;

      public ObjectIdsEq(Object id)
      {
         super(id);
      }
   }

   /** the parent id equals the value */
   public static class ParentIdEq extends BinaryRootExpression
   {
      private static final long serialVersionUID = 1L;

      public ParentIdEq(Object parentId)
      {
         super(parentId);
      }
   }

   /** not target */
   public static class Not extends UnaryLogic
   {
      private static final long serialVersionUID = 1L;

      public Not(Expression target)
      {
         super(target);
      }
   }

   /** target1 and target2 */
   public static class And extends BinaryLogic
   {
      private static final long serialVersionUID = 1L;

      public And(Expression target1, Expression target2)
      {
         super(target1, target2);
      }
   }

   /** target1 or target2 */
   public static class Or extends BinaryLogic
   {
      private static final long serialVersionUID = 1L;

      public Or(Expression target1, Expression target2)
      {
         super(target1, target2);
      }
   }

   /** every target of the list holds */
   public static class Conjunction extends ExpressionList
   {
      private static final long serialVersionUID = 1L;
   }

   /** some target of the list holds */
   public static class Disjunction extends ExpressionList
   {
      private static final long serialVersionUID = 1L;
   }

   /**
    * An association path; expressions built through it name fields of the
    * associated object, e.g. get("lazySchedule").lt("startTime", t) restricts
    * "lazySchedule.startTime".
    */
   public static class Path
   {
      private String _path;

      public Path(String path)
      {
         _path = path;
      }

      /**
       * The field name is joined by string concatenation; for path "a" and field "b" this gives an
       * ordinary Lt on "a.b", and nothing else records the association.
       */
      public BinaryExpression lt(String field, Object value)
      {
         return Exprs.lt(_path + "." + field, value);
      }
   }

   public static BinaryExpression eq(String field, Object value)
   {
      return new Eq(field, value);
   }

   public static BinaryExpression eqIgnoreCase(String field, Object value)
   {
      return new EqIgnoreCase(field, value);
   }

   public static BinaryExpression ne(String field, Object value)
   {
      return new Ne(field, value);
   }

   public static BinaryExpression lt(String field, Object value)
   {
      return new Lt(field, value);
   }

   public static BinaryExpression le(String field, Object value)
   {
      return new Le(field, value);
   }

   public static BinaryExpression gt(String field, Object value)
   {
      return new Gt(field, value);
   }

   public static BinaryExpression ge(String field, Object value)
   {
      return new Ge(field, value);
   }

   /**
    * Pattern match with the wildcards % and _; the result is exactly a
    * LikeExpression, the class the query converters map.
    */
   public static LikeExpression like(String field, Object pattern)
   {
      return new LikeExpression(field, pattern, null, false);
   }

   public static LikeExpression likeIgnoreCase(String field, Object pattern)
   {
      return new LikeExpression(field, pattern, null, true);
   }

   public static UnaryExpression isNull(String field)
   {
      return new IsNull(field);
   }

   public static UnaryExpression notNull(String field)
   {
      return new NotNull(field);
   }

   public static TernaryExpression between(String field, Object low, Object high)
   {
      return new Between(field, low, high);
   }

   public static NaryExpression in(String field, Collection values)
   {
      return new In(field, values);
   }

   public static NaryExpression in(String field, Object[] values)
   {
      // Arrays.asList gives a fixed-size view backed by the array, not a copy, so later writes to
      // the array show in the values; a null array throws NullPointerException here.
      return new In(field, Arrays.asList(values));
   }

   public static BinaryObjectExpression allEq(Map values)
   {
      // A null path makes the map's fields refer to the queried object, not to an association.
      return new AllEq(null, values);
   }

   public static BinaryRootExpression parentIdEq(long parentId)
   {
      // The primitive id is boxed, so getValue() of the result is always a Long.
      return new ParentIdEq(new Long(parentId));
   }

   public static UnaryLogic not(Expression target)
   {
      return new Not(target);
   }

   public static ExpressionList andList()
   {
      // Each call returns a new, empty Conjunction; targets are added afterwards through add() and
      // kept in the order added.
      return new Conjunction();
   }

   public static ExpressionList andList(Expression[] targets)
   {
      // The targets are added in array order; an empty array gives an empty Conjunction, and a
      // null array throws NullPointerException at targets.length.
      ExpressionList list = new Conjunction();
      for (int i = 0; i < targets.length; i++)
         list.add(targets[i]);
      return list;
   }

   public static ExpressionList orList()
   {
      // Like andList(), each call returns a new, empty list that the caller fills through add().
      return new Disjunction();
   }

   public static Path get(String path)
   {
      // Only lt is offered through a Path; every other restriction on an association field needs
      // the dotted name passed directly, e.g. eq("lazySchedule.startTime", t).
      return new Path(path);
   }
}
